/*
 * Signs a member in on the StandIn server and opens the user-info screen, then reaches the wallet
 * screens through it or by opening them directly. Amounts shown or moved are checked against the
 * server's wdtinfo answer, read before and after each operation. follow checks that the expected
 * screen was started last and opens it from that Intent, so its extras carry over. Rejected input
 * is checked by toast, and the main looper is then idled so the button takes clicks again.
 */
package com.drabetro.wdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.wdt.fragment.PublishingInfoFragment;
import com.drabetro.wdt.ui.BountyToBalanceActivity;
import com.drabetro.wdt.ui.MyWalletActivity;
import com.drabetro.wdt.ui.PublishInfoActivity;
import com.drabetro.wdt.ui.SeniorMemberActivity;
import com.drabetro.wdt.ui.TransferMoneyActivity;
import com.drabetro.zswz.R;
import com.drabetro.zswz.StandIn;
import com.drabetro.zswz.ui.center.UserInfoActivity;
import com.drabetro.zswz.ui.center.UserWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** The wdt wallet module from my info (member item 8), for zhaoliu, a certified member with a WDT account (wdt4). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class WalletJobsTest {
    /**
     * Kept as a controller rather than an activity, so a test can pause and resume the user-info
     * screen to make it reload.
     */
    private ActivityController<UserInfoActivity> me;

    /** Signed in, my info shown (it keeps the member's vid for the wdt screens). */
    @Before
    public void setUp() throws Exception {
        StandIn.server();
        StandIn.login("zhaoliu");
        me = Robolectric.buildActivity(UserInfoActivity.class).setup();
        // Waits for the profile's nickname to arrive, so the member data is loaded before any
        // click.
        StandIn.waitUntil(() -> "赵六".equals(text(me.get(), R.id.tv_nick_name)));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen my info (or another screen) started last, opened. */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        // Takes the last Intent the screen started and checks its target class before opening it.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static BigDecimal amount(String vid, String key) throws Exception {
        // Reads data.<key> of the wdtinfo answer for one vid as a string into a BigDecimal. The
        // value therefore keeps its scale: "12.50" stays 12.50, not 12.5.
        return new BigDecimal(StandIn.post("member", "wdtinfo", "vid=" + vid).getAsJsonObject("data").get(key).getAsString());
    }

    private static void waitToast(String text) throws InterruptedException {
        // Toasts can come from background replies, so this polls the latest toast text until it
        // matches.
        StandIn.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void walletShowsTheBalanceAndItsRecords() throws Exception {
        BigDecimal credit = amount("wdt4", "credit");
        me.get().findViewById(R.id.me_ll_wallet).performClick();
        MyWalletActivity wallet = follow(me.get(), MyWalletActivity.class);
        RecyclerView records = wallet.findViewById(R.id.wallet_rv_records);
        StandIn.waitUntil(() -> records.getAdapter() != null);
        // The balance label is the server's credit string followed by the yuan sign, so its scale
        // must match.
        assertEquals(credit + "元", text(wallet, R.id.wallet_tv_balance));
        int last = records.getAdapter().getItemCount() - 1;
        TextView title = StandIn.row(records, last).findViewById(R.id.balance_tv_title);
        assertEquals("新人红包", title.getText().toString());
    }

    @Test
    public void bountyToBalanceMovesBothAmounts() throws Exception {
        BigDecimal credit = amount("wdt4", "credit"), gold = amount("wdt4", "gold");
        me.get().findViewById(R.id.me_ll_wallet).performClick();
        MyWalletActivity wallet = follow(me.get(), MyWalletActivity.class);
        wallet.findViewById(R.id.bountytobalance_text).performClick();
        BountyToBalanceActivity exchange = follow(wallet, BountyToBalanceActivity.class);
        StandIn.waitUntil(() -> text(exchange, R.id.title_text).equals("当前可供兑换的赏银为:" + gold));

        ((TextView) exchange.findViewById(R.id.gold_edit)).setText("150");
        // The check of 150 happens right in the click, since the toast is asserted with no wait.
        exchange.findViewById(R.id.to_btn).performClick();
        assertEquals("请正确填写兑换赏银", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the button takes clicks again
        ((TextView) exchange.findViewById(R.id.gold_edit)).setText("100");
        exchange.findViewById(R.id.to_btn).performClick();
        // Per this toast, 100 silver adds 1.00 to the balance.
        waitToast("兑换成功，余额增加1.00元");

        // Pausing and resuming the user-info screen makes it fetch the amounts again.
        me.pause().resume();
        // After the exchange the silver has dropped by 100 and the balance has grown by 1.
        StandIn.waitUntil(() -> text(me.get(), R.id.tv_bonus).equals("赏银：¥" + gold.subtract(new BigDecimal(100))));
        assertEquals("余额：¥" + credit.add(BigDecimal.ONE), text(me.get(), R.id.tv_balance));
    }

    @Test
    public void bountyToBalanceRefusesANumberTooLarge() throws Exception {
        BountyToBalanceActivity exchange = Robolectric.buildActivity(BountyToBalanceActivity.class,
                new Intent(me.get(), BountyToBalanceActivity.class)).setup().get();
        ((TextView) exchange.findViewById(R.id.gold_edit)).setText("100000000000000000000");
        // A 21-digit entry is refused with the same toast as an invalid number.
        exchange.findViewById(R.id.to_btn).performClick();
        assertEquals("请正确填写兑换赏银", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the button takes clicks again
    }

    @Test
    public void transferToASeniorMemberMovesTheMoney() throws Exception {
        BigDecimal from = amount("wdt4", "credit"), to = amount("wdt3", "credit");
        SeniorMemberActivity members = Robolectric.buildActivity(SeniorMemberActivity.class,
                new Intent(me.get(), SeniorMemberActivity.class)).setup().get();
        RecyclerView list = members.findViewById(R.id.swipe_target);
        // Two senior members are listed, and row 1 is the transfer target.
        StandIn.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        TextView name = StandIn.row(list, 1).findViewById(R.id.seniormember_people_tv_name);
        assertEquals("王五", name.getText().toString());
        StandIn.row(list, 1).findViewById(R.id.seniormember_people_tv_transfer).performClick();

        TransferMoneyActivity transfer = follow(members, TransferMoneyActivity.class);
        assertEquals("王五", text(transfer, R.id.transfer_money_tv_name));
        // 2.50 of the balance is a discount that may not be transferred
        float free = from.subtract(new BigDecimal("2.50")).floatValue();
        // The label is built from the float, so a balance of 12.50 gives 10.0 and the text 10.0元.
        StandIn.waitUntil(() -> text(transfer, R.id.transfer_money_tv_money).equals(free + "元"));
        // Clicking next with no amount is refused by toast.
        transfer.findViewById(R.id.transfer_money_tv_next).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the button takes clicks again

        ((TextView) transfer.findViewById(R.id.transfer_money_et_money)).setText("5");
        transfer.findViewById(R.id.transfer_money_tv_next).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("划拨成功");
        assertTrue(transfer.isFinishing());
        // BigDecimal.equals compares scale too: 12.50 minus 5 gives 7.50, so the server must
        // answer with the same number of decimals.
        assertEquals(from.subtract(new BigDecimal("5")), amount("wdt4", "credit"));
        assertEquals(to.add(new BigDecimal("5")), amount("wdt3", "credit"));
    }

    @Test
    public void transferRefusesALoneDecimalPoint() throws Exception {
        TransferMoneyActivity transfer = Robolectric.buildActivity(TransferMoneyActivity.class,
                new Intent(me.get(), TransferMoneyActivity.class).putExtra("member_id", "m3").putExtra("nickname", "王五")).setup().get();
        ((TextView) transfer.findViewById(R.id.transfer_money_et_money)).setText(".");
        // A lone decimal point is refused with the same toast as an empty amount.
        transfer.findViewById(R.id.transfer_money_tv_next).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // the button takes clicks again
    }

    @Test
    public void publishInfoListsBothTabs() throws Exception {
        me.get().findViewById(R.id.me_ll_reportinfor).performClick();
        PublishInfoActivity publish = follow(me.get(), PublishInfoActivity.class);
        List<RecyclerView> tabs = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) publish).getSupportFragmentManager().getFragments()) {
            // Only the publishing-info fragments are kept, each giving its own content list.
            if (f instanceof PublishingInfoFragment) tabs.add(f.getView().findViewById(R.id.rv_content));
        }
        assertEquals(2, tabs.size());
        // The adapters are set once each tab's data arrives.
        StandIn.waitUntil(() -> tabs.get(0).getAdapter() != null && tabs.get(1).getAdapter() != null);
        assertEquals(2, tabs.get(0).getAdapter().getItemCount());
        assertEquals(1, tabs.get(1).getAdapter().getItemCount());
        TextView first = StandIn.row(tabs.get(0), 0).findViewById(R.id.publish_item_tv_title);
        TextView history = StandIn.row(tabs.get(1), 0).findViewById(R.id.publish_item_tv_title);
        assertEquals("遗失声明", first.getText().toString());
        assertEquals("寻物启事", history.getText().toString());

        StandIn.pull(tabs.get(1), true); // load more: the host has no second page
        waitToast("已经加载到底了~~~");
        // The count is unchanged after the bottom toast, so nothing was added.
        assertEquals(1, tabs.get(1).getAdapter().getItemCount());
    }

    @Test
    public void publishNewspaperOpensItsPage() throws Exception {
        me.get().findViewById(R.id.information_ll_report).performClick();
        UserWebActivity page = follow(me.get(), UserWebActivity.class);
        assertEquals("发布登报", text(page, R.id.title_text));
        // The page URL carries the member's vid as a query parameter.
        assertEquals("http://paper.example/lsbshtml/publish_newspaper.html?vid=wdt4",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
