/*
 * Robolectric tests of settling a finished, unpaid order, from the replace-energy tab through the
 * pay screen to the settlement screen, against an in-process Backend. order() seeds a row, and
 * payScreen() logs in and opens the unpaid list. It taps the first row and waits until both cost
 * panels are loaded. settlement() confirms the fees and waits for the four pay methods. Tests then
 * choose a method by its list position and check the backend row, the toasts and the screen
 * started next. The view-walking helpers texts, find and tap match views by their shown text, and
 * main and unpaid are set by payScreen for later checks.
 */
package com.evrolio.yifeng.pay;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.Screens;
import com.evrolio.yifeng.activity.ActionMainActivityV1;
import com.evrolio.yifeng.activity.PayInfoActivity;
import com.evrolio.yifeng.activity.SettlementActivity;
import com.evrolio.yifeng.backend.Backend;
import com.evrolio.yifeng.backend.PayApi;
import com.evrolio.yifeng.fragment.ReplaceEnergyFragment;
import com.evrolio.yifeng.fragment.dialogfragment.PayQRCodeFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From an unpaid row of the replace-energy tab: the pay screen, its fee edit, and settling by each way. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Made fresh in setUp and stopped in tearDown for each test.
     */
    private Backend backend;
    /**
     * Set by payScreen; the cash test later checks that this activity is still open.
     */
    private ActionMainActivityV1 main;
    /**
     * Set by payScreen; the cash test reads it after settling to see the paid row leave the list.
     */
    private ListView unpaid;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A finished, unpaid swap of the user's 粤B12345 (330EV2): 60% of a 40 kWh pack at 1.2, 120 service fee. */
    private JsonObject order(String id) {
        // Gson parses the text leniently, which allows the unquoted keys and single quotes. hdqdl
        // and hdhdl differ by 0.6, which the pay screen shows as 24.0 kWh.
        JsonObject row = JsonParser.parseString("{gdlx:'1',gdzt:'3',hphm:'粤B12345',vehicletypename:'330EV2',"
                + "stationname:'福田换电站',hdqdl:0.3,hdhdl:0.9,upvoltage:'56.0',downvoltage:'47.5',rlr:'1001',"
                + "ispay:'0',surefee:'120.00'}").getAsJsonObject();
        row.addProperty("id", id);
        // The row joins the backend table now, but callers may still change it before the screens
        // load it, as the taxi and zero-fee tests do.
        backend.state().table("workorders").add(row);
        return row;
    }

    /** Logs in from the start, opens the unpaid orders of the replace-energy tab and taps the first. */
    private PayInfoActivity payScreen() {
        main = Screens.logIn(backend);
        Screens.click(main, R.id.tv_change_energy);
        // The list is taken from the fragment's shared instance, because the tab's view holds the
        // unpaid orders.
        unpaid = ReplaceEnergyFragment.getInstance().getView().findViewById(R.id.list_view);
        // the tab covers the screen until its orders are loaded
        Screens.idleUntil(() -> ((ViewGroup) main.findViewById(android.R.id.content)).getChildCount() == 1);
        // Switches to the unpaid orders within the tab.
        Screens.click(main, R.id.tv_wait_charge);
        // Waits for an adapter, at least one real row, and a first row that shows its estimated
        // fee.
        Screens.idleUntil(() -> unpaid.getAdapter() != null && rows(unpaid) > 0
                && texts(unpaid.getAdapter().getView(0, null, unpaid)).contains("预估费用"));
        // Passes the first row's view as the clicked view, with position 0 and id 0.
        unpaid.performItemClick(unpaid.getAdapter().getView(0, null, unpaid), 0, 0);
        PayInfoActivity pay = Screens.next(main);
        // The two panels load separately; the order panel shows a null order number until its data
        // arrives.
        Screens.idleUntil(() -> texts(pay.findViewById(R.id.payCostInfoFragment)).contains("合计|¥")
                && !texts(pay.findViewById(R.id.payOrderInfoFragment)).contains("订单号：null"));
        return pay;
    }

    /** The pay screen of the order, confirmed as it is: the settlement screen with its pay methods. */
    private SettlementActivity settlement() {
        PayInfoActivity pay = payScreen();
        tap(pay, "确认费用");
        Screens.idleUntil(() -> pay.isFinishing());
        SettlementActivity settle = Screens.next(pay);
        // Four methods are expected. The tests use position 0 for on account, 1 for cash and 2 for
        // the QR code.
        Screens.idleUntil(() -> methods(settle).getAdapter().getCount() == 4);
        return settle;
    }

    private static int rows(ListView list) {
        // Footer views are subtracted, so a list holding only its footer counts as 0 rows.
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    private static ListView methods(SettlementActivity settle) {
        return settle.findViewById(R.id.lv_pay_method);
    }

    private static void choose(SettlementActivity settle, int position) {
        ListView list = methods(settle);
        // The position is also passed as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Screens.idleUntil(() -> true);
    }

    /** All texts under the view, each followed by "|". */
    private static String texts(View view) {
        if (view instanceof TextView) {
            // A TextView, including buttons and edit fields that extend it, gives its own text and
            // ends the walk there.
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Taps what shows the text: the view itself or the nearest parent that takes clicks. */
    private static void tap(android.app.Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // The text must be on screen, because find returns null otherwise and the loop fails at
        // once. Labels without a listener hand the click to the nearest ancestor that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Screens.idleUntil(() -> true);
    }

    private static View find(View view, String text) {
        // Returns the first match in depth-first order, so the text should appear once on screen.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void editFee(PayInfoActivity pay, String fee, String value) {
        // Tapping the fee's label opens its edit panel, which must be open before typing.
        tap(pay, fee);
        Screens.type(pay, R.id.et_order_cast_change_value, value);
        Screens.click(pay, R.id.tv_save_order_cast);
    }

    @Test
    public void payScreenShowsTheOrderAndItsCostAndConfirmsTheEditedFees() {
        order("P1");
        PayInfoActivity pay = payScreen();
        // Worked example: (0.9 − 0.3) × 40 kWh gives 24.0 kWh. At 1.2 per kWh that is an
        // electricity fee of 28.8, and with the 120 service fee the total is 148.8.
        assertEquals("订单信息|订单号：P1|粤B12345|换上电压|56.0V|换下电压|47.5V|换电量|24.0度|",
                texts(pay.findViewById(R.id.payOrderInfoFragment)));
        assertEquals("费用明细|电费|¥28.8|服务费|¥120.0|救援费|¥0.0|其他费用|¥0.0|合计|¥148.8|",
                texts(pay.findViewById(R.id.payCostInfoFragment)));

        tap(pay, "救援费");
        // The edit panel's title names the fee being edited.
        assertEquals("救援费", ((TextView) pay.findViewById(R.id.tv_title)).getText().toString());
        Screens.type(pay, R.id.et_order_cast_change_value, "30");
        Screens.click(pay, R.id.tv_save_order_cast);
        editFee(pay, "其他费用", "1.5");
        // Saving closes the edit panel, so its input field is gone.
        assertNull(pay.findViewById(R.id.et_order_cast_change_value));
        // The new total is 28.8 + 120 + 30 + 1.5 = 180.3.
        assertTrue(texts(pay.findViewById(R.id.payCostInfoFragment)),
                texts(pay.findViewById(R.id.payCostInfoFragment)).endsWith("救援费|¥30.0|其他费用|¥1.5|合计|¥180.3|"));

        tap(pay, "确认费用");
        Screens.idleUntil(pay::isFinishing);
        JsonObject row = backend.state().find("workorders", "id", "P1");
        // Confirming saves surefee with two decimals, 180.30, while each edited fee keeps one
        // decimal.
        assertEquals("180.30 30.0 1.5", row.get("surefee").getAsString() + " " + row.get("rescuefee").getAsString()
                + " " + row.get("otherfee").getAsString());
        SettlementActivity settle = Screens.next(pay);
        // Cash is expected at position 1 of the settlement list.
        assertEquals("现金", texts(methods(settle).getAdapter().getView(1, null, methods(settle))).split("\\|")[0]);
    }

    @Test
    public void feeEditKeepsTheFeeOnEmptyInputALoneDotOrBack() {
        order("P1");
        PayInfoActivity pay = payScreen();
        // Empty input and a lone dot each leave their fee at 0.0.
        editFee(pay, "救援费", "");
        editFee(pay, "其他费用", ".");
        tap(pay, "救援费");
        Screens.type(pay, R.id.et_order_cast_change_value, "50");
        // Closing the panel with back drops the typed 50, so the total stays 148.8.
        Screens.click(pay, R.id.im_finish_fragment);
        assertNull(pay.findViewById(R.id.et_order_cast_change_value));
        assertTrue(texts(pay.findViewById(R.id.payCostInfoFragment)).endsWith("救援费|¥0.0|其他费用|¥0.0|合计|¥148.8|"));
    }

    @Test
    public void cashCollectsTheMoneyAndReturnsToTheMainScreen() {
        order("P1");
        // A second order is seeded so that one unpaid row is left after P1 is paid.
        order("P2");
        SettlementActivity settle = settlement();
        choose(settle, 1);
        Screens.click(settle, R.id.btn_get_money);
        Screens.idleUntil(settle::isFinishing);
        JsonObject row = backend.state().find("workorders", "id", "P1");
        // Cash payment sets ispay to 1 and paytype to 3.
        assertEquals("1 3", row.get("ispay").getAsString() + " " + row.get("paytype").getAsString());
        // back on the main screen, whose unpaid list drops the paid order
        Screens.idleUntil(() -> rows(unpaid) == 1);
        assertFalse(main.isFinishing());
    }

    @Test
    public void onAccountGoesToTheDefaultOrTheChosenCompany() {
        order("P1");
        SettlementActivity settle = settlement();
        // the company of code 1001 is chosen at first; tapping its name offers the others
        Screens.idleUntil(() -> texts(methods(settle).getAdapter().getView(0, null, methods(settle)))
                .startsWith("挂账|移峰总公司|"));
        // Tapping the company name inside the on-account row opens the list of companies.
        methods(settle).getAdapter().getView(0, null, methods(settle)).findViewById(R.id.tv_company_name).performClick();
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView companies = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("深圳移峰运营", companies.getAdapter().getItem(1));
        // Choosing position 2 replaces the company shown in the on-account row.
        companies.performItemClick(companies.getAdapter().getView(2, null, companies), 2, 2);
        Screens.idleUntil(() -> texts(methods(settle).getAdapter().getView(0, null, methods(settle)))
                .startsWith("挂账|广州移峰运营|"));

        Screens.click(settle, R.id.btn_get_money);
        Screens.idleUntil(settle::isFinishing);
        JsonObject row = backend.state().find("workorders", "id", "P1");
        // Paying on account sets paytype 4 and the chosen company's code, C02.
        assertEquals("1 4 C02", row.get("ispay").getAsString() + " " + row.get("paytype").getAsString()
                + " " + row.get("companycode").getAsString());
    }

    @Test
    public void onAccountIsRefusedForTaxiOrders() {
        // With taxiOrderType 1 on the row, on account is refused both when chosen and when
        // collecting.
        order("P1").addProperty("taxiOrderType", 1);
        SettlementActivity settle = settlement();
        choose(settle, 0);
        assertEquals("该订单不允许挂账", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        Screens.click(settle, R.id.btn_get_money); // on account is still the chosen way
        assertEquals("该订单不允许挂账", ShadowToast.getTextOfLatestToast());
        // The row stays unpaid after both refusals.
        assertEquals("0", backend.state().find("workorders", "id", "P1").get("ispay").getAsString());
    }

    @Test
    public void weChatShowsTheServersCodeAsAQrCode() throws Exception {
        order("P1");
        SettlementActivity settle = settlement();
        choose(settle, 2);
        // The QR dialog is looked up by the empty tag it is shown under.
        Screens.idleUntil(() -> settle.getSupportFragmentManager().findFragmentByTag("") instanceof PayQRCodeFragment);
        PayQRCodeFragment dialog = (PayQRCodeFragment) settle.getSupportFragmentManager().findFragmentByTag("");
        View shown = dialog.getDialog().findViewById(R.id.iv_qr_code);
        // The image is filled in only after the server's code arrives, so the test waits for a
        // bitmap.
        Screens.idleUntil(() -> ((ImageView) shown).getDrawable() instanceof BitmapDrawable);
        assertEquals("请使用微信扫码支付", ((TextView) dialog.getDialog().findViewById(R.id.tv_title)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) shown).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing decodes the shown bitmap from its ARGB pixels, turned into luminance and
        // binarized, so the test checks the encoded text itself.
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The encoded fee of 148.80 is the same total the pay screen shows.
        assertEquals("wxpay://pay?order=P1&fee=148.80", code);
    }

    @Test
    public void aZeroTotalNeedsNoQrCode() {
        order("P1").addProperty("vehicletypename", "X1"); // no fee known for this type
        SettlementActivity settle = settlement();
        choose(settle, 2);
        // With a zero total, choosing the QR method shows the zero-fee toast and opens no dialog.
        assertEquals(settle.getString(R.string.total_fee_is_0), ShadowToast.getTextOfLatestToast());
        assertNull(settle.getSupportFragmentManager().findFragmentByTag(""));
    }

    @Test
    public void anOrderPaidMeanwhileGoesBackToTheMainScreen() {
        order("P1");
        SettlementActivity settle = settlement();
        backend.state().find("workorders", "id", "P1").addProperty("ispay", "1"); // the customer paid (7031)
        // Position 3 is the remaining method, and the backend already reports the order as paid.
        choose(settle, 3);
        Screens.idleUntil(() -> PayApi.PAID.equals(ShadowToast.getTextOfLatestToast()));
        // After the paid toast, the main screen is started again.
        assertEquals(ActionMainActivityV1.class.getName(),
                shadowOf(settle).getNextStartedActivity().getComponent().getClassName());
    }
}
