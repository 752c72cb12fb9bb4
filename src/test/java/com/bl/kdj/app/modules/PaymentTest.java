/*
 * Exercises the payment library's password dialog, bank-card popup and request builders inside an
 * activity. The dialog tests check amount formatting, the six-digit rule for enabling confirm and
 * the hand-off of the password to a listener. The picker test checks card labels, the chosen item
 * and the add action, each of which closes the popup. The last test rebuilds the signed order text
 * field by field and decrypts the card PIN from a balance query, checking signing and encryption
 * end to end.
 */
package com.bl.kdj.app.modules;

import android.app.Activity;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bl.kdj.app.AppTestCase;
import com.bl.payment.R;
import com.bl.payment.utils.ApiParamterList;
import com.bl.payment.utils.MD5;
import com.bl.payment.utils.Sign;
import com.bl.payment.utils.htcutil.ByteUtil;
import com.bl.payment.view.CustomDialog;
import com.bl.payment.view.SafepassPopWindow;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The payment library's pop-ups and gateway parameter builders, in short examples. */
public class PaymentTest extends AppTestCase {

    @Test
    public void payPasswordPopUpTakesSixDigitsAndHandsThemOn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> entered = new ArrayList<>();
        // The amounts are given in fen: "1250" shows as a ¥12.50 discount and "8890" as ¥88.90 to
        // pay, as the next two asserts confirm.
        CustomDialog dialog = new CustomDialog(host, android.R.style.Theme_Dialog, R.layout.cs_integration_pwd_dialog, "1250", "8890");
        dialog.setListener(entered::add);
        dialog.show();
        assertEquals("¥88.90", ((TextView) dialog.findViewById(R.id.jifen_pay)).getText().toString());
        assertEquals("¥12.50", ((TextView) dialog.findViewById(R.id.jifen_discount)).getText().toString());
        EditText pwd = (EditText) dialog.findViewById(R.id.integration_pwd);
        Button confirm = (Button) dialog.findViewById(R.id.confirm_btn);
        // Five digits leave confirm disabled and six enable it; a click then passes the text to
        // the listener and dismisses the dialog.
        pwd.setText("12345");
        assertFalse(confirm.isEnabled());
        pwd.setText("123456");
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertEquals(Arrays.asList("123456"), entered);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void payPasswordPopUpMadeWithTheContextAloneShowsItsForm() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Built from the context alone, the dialog still inflates the password form; that is all
        // this test checks.
        CustomDialog dialog = new CustomDialog(host);
        dialog.show();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.integration_pwd) instanceof EditText);
    }

    @Test
    public void bankCardPickerListsTheCardsAndReportsTheChoice() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Map<String, String>> cards = new ArrayList<>();
        // card() keys each map as bankAbbr, bankCard and cardType; cardType "1" is labelled as a
        // credit card and "0" as a savings card, as the labels asserted below show.
        cards.add(card("ICBC", "6222020200112341234", "1"));
        cards.add(card("CMB", "6225880212345678", "0"));
        SafepassPopWindow picker = new SafepassPopWindow(host, cards);
        final List<String> chosen = new ArrayList<>();
        final int[] added = {0};
        picker.setOnListItemClickListener((label, position) -> chosen.add(position + ":" + label));
        picker.setOnAddClickListener(() -> added[0]++);
        picker.showAsDropDown(host.getWindow().getDecorView());
        settle(50);
        // The popup is fetched from the application shadow because the checks need its content
        // view and showing state.
        PopupWindow shown = org.robolectric.Shadows.shadowOf(host.getApplication()).getLatestPopupWindow();
        assertTrue(shown.isShowing());
        ListView list = (ListView) shown.getContentView().findViewById(R.id.listview);
        // A label is the bank name, the card kind, then the last four digits in parentheses: the
        // number ending in 1234 gives "(1234)".
        assertEquals("中国工商银行 信用卡  (1234)", list.getItemAtPosition(0));
        // Clicking position 1 reports "1:" followed by that row's label to the listener, then
        // dismisses the popup.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(Arrays.asList("1:中国招商银行 储蓄卡  (5678)"), chosen);
        assertFalse(shown.isShowing());

        // Reopened to test the add button, which must raise the counter once and close the popup.
        picker.showAsDropDown(host.getWindow().getDecorView());
        shown.getContentView().findViewById(R.id.add_bankcard).performClick();
        assertEquals(1, added[0]);
        assertFalse(shown.isShowing());
    }

    private static Map<String, String> card(String bank, String number, String type) {
        Map<String, String> m = new HashMap<>();
        m.put("bankAbbr", bank);
        m.put("bankCard", number);
        m.put("cardType", type);
        return m;
    }

    @Test
    public void requestListsAreBuiltAndSigned() throws Exception {
        // signOrderInfo returns the text to be signed; OrderInfoList carries the same fields with
        // the Signature entry last.
        String signText = ApiParamterList.signOrderInfo("M001", "ORD20261217", "20261217", "0001", "1.0");
        List<NameValuePair> list = ApiParamterList.OrderInfoList("1.0", "M001", "ORD20261217", "20261217", "0001", Sign.sign(signText));
        List<String> fields = new ArrayList<>();
        // Signature is left out so the remaining name=value pairs can go through convertSignMsg
        // and be compared with signText.
        for (NameValuePair p : list) {
            if (!"Signature".equals(p.getName())) {
                fields.add(p.getName() + "=" + p.getValue());
            }
        }
        // the signed text is exactly the list's fields, sorted
        assertEquals(Sign.convertSignMsg(fields), signText);
        // The last pair holds the signature, which must be 64 characters long.
        assertEquals(64, list.get(list.size() - 1).getValue().length());

        JsonObject htc = new JsonParser().parse(ApiParamterList.pointHTCCardBalance("101010", "ORD1", "20261217", "654321")).getAsJsonObject();
        // cardPinList is Base64 of a UTF-8 JSON array, and the first element's cardPin is read
        // from it.
        String pins = new String(Base64.decode(htc.getAsJsonObject("body").get("cardPinList").getAsString(), 0), "UTF-8");
        String pin = new JSONArray(pins).getJSONObject(0).getString("cardPin");
        // The PIN is a five-character prefix starting "10000" followed by hex ciphertext at two
        // characters per byte, so a 37-character pin gives (37 - 5) / 2 = 16 bytes.
        assertTrue(pin.startsWith("10000"));
        // Decrypting with AES/ECB/PKCS5Padding under ByteUtil.getKey() must give back the plain
        // PIN that was passed in, 654321.
        Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ByteUtil.getKey(), "AES"));
        byte[] hex = new byte[(pin.length() - 5) / 2];
        for (int i = 0; i < hex.length; i++) {
            hex[i] = (byte) Integer.parseInt(pin.substring(5 + 2 * i, 7 + 2 * i), 16);
        }
        assertEquals("654321", new String(aes.doFinal(hex), "UTF-8"));
        JsonObject header = htc.getAsJsonObject("header");
        String cardPinList = htc.getAsJsonObject("body").get("cardPinList").getAsString();
        // Recomputes the header signature: the six fields are joined by convertSignMsg, then
        // "&signKey=" and the upper-case MD5 of the sign key are appended, and the whole text is
        // signed.
        assertEquals(Sign.sign(Sign.convertSignMsg(Arrays.asList("tranTime=101010", "transCode=HCT003", "merOrderNo=ORD1",
                "merId=YOUR_MER_ID", "tranDate=20261217", "cardPinList=" + cardPinList))
                + "&signKey=" + MD5.encrypt("YOUR_SIGN_KEY").toUpperCase()), header.get("signature").getAsString());
    }
}
