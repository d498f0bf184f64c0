// Stand-in for the app-store billing library (an outside service, not rebuilt). It answers unpaid:
// nothing is owned unless a test's own call sets an owned product through `owned`.
package billing

import android.app.Activity

/**
 * initialize and loadOwnedPurchases report success at once, isReady is always true, and owned
 * products come only from owned.
 */
class TransactionDetails(val productId: String)

class BillingProcessor(private val activity: Activity, licenseKey: String, private val handler: BillingHandler) {
    interface BillingHandler {
        fun onProductPurchased(productId: String, transactionDetails: TransactionDetails?)
        fun onPurchaseHistoryRestored()
        fun onBillingError(errorCode: Int, error: Throwable?)
        fun onBillingInitialized()
    }

    interface OwnedProductsListener {
        fun onOwnedPurchasesFailed()
        fun onOwnedProductsLoaded()
    }

    fun initialize() = handler.onBillingInitialized()

    fun isReady() = true

    fun release() {}

    fun loadOwnedPurchases(listener: OwnedProductsListener) = listener.onOwnedProductsLoaded()

    fun listOwnedProducts(): List<String> = owned.toList()

    fun listOwnedSubscriptions(): List<String> = emptyList()

    companion object {
        /** Products owned; empty (unpaid) unless a test adds one. */
        val owned = mutableListOf<String>()
    }
}
