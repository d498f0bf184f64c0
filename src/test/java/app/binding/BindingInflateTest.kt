package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.calsaza.stream.R
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    private val context = RuntimeEnvironment.getApplication()

    /** The runtime's path: DataBindingUtil -> DataBinderMapperImpl -> Impl, with tags and an include. */
    @Test
    fun dataBindingLayoutInflatesThroughTheMapper() {
        val b = DataBindingUtil.inflate<ActivityPlayerBinding>(LayoutInflater.from(context), R.layout.activity_player, null, false)
        assertTrue(b is ActivityPlayerBindingImpl)
        assertSame(b, DataBindingUtil.getBinding<ActivityPlayerBinding>(b.root))
        assertSame(b.root, b.rootLayout)
        assertSame(b.root.findViewById(R.id.btnPlayPause), b.btnPlayPause)
        assertSame(b.root.findViewById(R.id.includeAdsLayout), b.includeAdsLayout.root)
        assertSame(b.llPlayerControls, b.includeControllerPlayerButtonExo.root.parent)
        assertSame(b.root, b.flAdsContainer.parent)
    }

    @Test
    fun viewBindingFindsItsViews() {
        val themed = ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val b = ParentalControlSetPasswordBinding.inflate(LayoutInflater.from(themed))
        assertSame(b.root.findViewById(R.id.edtPCSetPwd), b.edtPCSetPwd)
        assertSame(b.edtPCSetPwd, b.txtPCSetPwd.editText)
        assertSame(b.root.findViewById(R.id.btnPCSetPwdSubmit), b.btnPCSetPwdSubmit)
    }
}
