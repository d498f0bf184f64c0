/*
 * Mutable holder for a category's index, id and name, with plain getters and setters and no
 * validation of any value.
 */
package com.calsaza.stream.purplesdk.sdkmodels;

public final class CategoryModel {
    private int categoryIndex;
    private String categoryId;
    private String categoryName;

    /**
     * Delegates to the full constructor, so a default instance has index 0 and a null id and name
     * until the setters fill them.
     */
    public CategoryModel() {
        this(0, null, null);
    }

    public CategoryModel(int categoryIndex, String categoryId, String categoryName) {
        this.categoryIndex = categoryIndex;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    public final String getCategoryId() {
        return categoryId;
    }

    public final int getCategoryIndex() {
        return categoryIndex;
    }

    public final String getCategoryName() {
        return categoryName;
    }

    public final void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCategoryIndex(int categoryIndex) {
        this.categoryIndex = categoryIndex;
    }

    public final void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
