/*
 * Lists the chip packs and hands a tapped pack to StoreBilling, which reports back through
 * onPurchaseResult. A paid result credits the chips for that product and redraws the balance.
 * Three parallel arrays describe each pack by position: the store product id, the chips it gives
 * and the price shown.
 */
package com.tormerex.mississippi;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tormerex.mississippi.util.Constants;
import com.tormerex.mississippi.view.BuyView;

import billing.StoreBilling;

/**
 * Store: the chip packs, bought through the app store's billing.
 */
public class BuyScreen extends BaseActivity implements View.OnClickListener, StoreBilling.PurchaseListener {

	public static final int ID_BALANCE = 1, ID_BACK = 2, ID_LIST = 12;
	/**
	 * PRODUCTS, CHIPS and PRICES must keep the same length and order, because init and
	 * onPurchaseResult join them by index; PRODUCTS[0] gives CHIPS[0] = 50,000 chips, shown at
	 * PRICES[0].
	 */
	public static final String[] PRODUCTS = {Constants.CHIPS_1, Constants.CHIPS_2, Constants.CHIPS_3, Constants.CHIPS_4,
			Constants.CHIPS_5, Constants.CHIPS_6, Constants.CHIPS_7, Constants.CHIPS_8, Constants.CHIPS_9,
			Constants.CHIPS_10, Constants.CHIPS_11, Constants.CHIPS_12, Constants.CHIPS_13};
	public static final long[] CHIPS = {50000L, 150000L, 400000L, 1000000L, 2500000L, 6000000L, 15000000L, 40000000L,
			100000000L, 300000000L, 1000000000L, 5000000000L, 20000000000L};
	public static final String[] PRICES = {"$0.99", "$1.99", "$4.99", "$9.99", "$19.99", "$39.99", "$59.99", "$79.99",
			"$99.99", "$149.99", "$199.99", "$299.99", "$399.99"};

	private BuyView mainLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainLayout = new BuyView(this);
		setContentView(mainLayout);
		mainLayout.post(new Runnable() {
			@Override
			public void run() {
				mainLayout.initViews();
				init();
			}
		});
	}

	private void init() {
		String[] packs = new String[PRODUCTS.length];
		for (int i = 0; i < PRODUCTS.length; i++) {
			// Row text for pack 0 reads "$50,000 Chips   -   $0.99".
			packs[i] = "$" + formatBalanceWithComma(CHIPS[i]) + " Chips   -   " + PRICES[i];
		}
		ListView list = mainLayout.findViewById(ID_LIST);
		// ArrayAdapter is subclassed only to draw each row's text in white.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, packs) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				row.setTextColor(Color.WHITE);
				return row;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position indexes PRODUCTS directly, since the list shows one row per
				// product in array order.
				StoreBilling.purchase(PRODUCTS[position], BuyScreen.this);
			}
		});
		showBalance();
	}

	private void showBalance() {
		showBalance(mainLayout.findViewById(ID_BALANCE));
	}

	@Override
	public void onPurchaseResult(String productId, boolean paid) {
		if (!paid) {
			showToast("The purchase did not complete. No chips were added.");
			return;
		}
		// Credits every entry whose id equals the reported product. An unknown id credits nothing,
		// but the balance is still redrawn.
		for (int i = 0; i < PRODUCTS.length; i++) {
			if (PRODUCTS[i].equals(productId)) {
				addBalance(CHIPS[i]);
				showToast("$" + formatBalanceWithComma(CHIPS[i]) + " chips added.");
			}
		}
		showBalance();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == ID_BACK) {
			finish();
		}
	}
}
