package billing;

/**
 * Stand-in for the app store's billing service, which can't be had here. It answers every
 * purchase unpaid; only a test's own call to setPaidForTest makes it answer paid.
 */
public class StoreBilling {

	public interface PurchaseListener {
		void onPurchaseResult(String productId, boolean paid);
	}

	private static boolean paid;

	public static void setPaidForTest(boolean answerPaid) {
		paid = answerPaid;
	}

	public static void purchase(String productId, PurchaseListener listener) {
		listener.onPurchaseResult(productId, paid);
	}
}
