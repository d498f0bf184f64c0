/*
 * Declares only the layout-inflation constructor, so this field can only be created from XML.
 */
package com.calsaza.stream.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/** The text field of the app's password forms. */
public class CustomTextInputEditText extends TextInputEditText {
  public CustomTextInputEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
