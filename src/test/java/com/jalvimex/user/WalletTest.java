/*
 * Drives the wallet and withdrawal screens against server data set up through dev() calls.
 * credited() logs in a user and adds 1.00 per call, and the bank route adds cards. The screens are
 * checked after polling with until(). The tests cover the paged money log, refresh, the hand-off
 * of the balance, a withdrawal seen back in the wallet, and the amount checks.
 */
package com.jalvimex.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvimex.user.LiteBean.MyWalletListBean;
import com.jalvimex.user.activity.MyWalletActivity;
import com.jalvimex.user.activity.WithdrawalActivity;
import com.jalvimex.user.adapter.MoneyLogAdapter;
import com.jalvimex.user.bean.UserInfor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet (balance, money log pages) and withdrawal, with money and cards from the operator's side. */
public class WalletTest extends AppTest {
    @Test
    public void walletShowsBalanceAndLogPagesAndOpensWithdrawal() throws Exception {
        credited(12);
        MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Twelve credits of 1.00 give 12.00, but only the first 10 log rows load, newest first, so
        // row 0 is credit c11.
        until(() -> text(a, R.id.tv_money).equals("12.00") && log(a).size() == 10);
        assertEquals("c11", log(a).get(0).memo);
        assertEquals("+1.00", log(a).get(0).money);
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Scrolling far past the end loads the next page, which holds the last 2 rows, so the
        // oldest credit, c0, sits at index 11.
        rv.scrollBy(0, 100000);
        until(() -> log(a).size() == 12);
        assertEquals("c0", log(a).get(11).memo);
        rv.scrollBy(0, -100000);
        pull(a.findViewById(R.id.refresh_layout));
        // A refresh reloads from the first page, so the list drops back to 10 rows; the wait also
        // lets the refresh end before the next tap.
        until(() -> log(a).size() == 10 && !((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).isRefreshing());
        a.findViewById(R.id.tv_tixian).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WithdrawalActivity.class.getName(), next.getComponent().getClassName());
        // The balance text is handed over as the string extra money.
        assertEquals("12.00", next.getStringExtra("money"));
    }

    @Test
    public void withdrawalTakesTheAmountOffAndBothShowBackInTheWallet() {
        UserInfor u = credited(11);
        dev("/dev/bank?mobile=" + u.mobile + "&card_no=6222000011112222&bank_name=A");
        dev("/dev/bank?mobile=" + u.mobile + "&card_no=6222000033334444&bank_name=B");
        ActivityController<MyWalletActivity> c = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity a = c.get();
        until(() -> log(a).size() == 10 && text(a, R.id.tv_money).equals("11.00"));
        ((RecyclerView) a.findViewById(R.id.recyclerView)).scrollBy(0, 100000);
        until(() -> log(a).size() == 11);
        a.findViewById(R.id.tv_tixian).performClick();
        // Pausing and stopping the wallet here makes the later restart().resume() act as a return
        // to it, which is when the updated balance and log are awaited.
        c.pause().stop();
        WithdrawalActivity w = Robolectric.buildActivity(WithdrawalActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        TextView bank = w.findViewById(R.id.tv_bank);
        until(() -> bank.getText().length() > 0);
        assertEquals("可提现余额：11.00", ((TextView) w.findViewById(R.id.tv_money)).getText().toString());
        bank.performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 picks the second card, B ending in 4444, as the label check right after
        // shows.
        d.getListView().performItemClick(null, 1, 1);
        assertEquals("B **** **** **** 4444", bank.getText().toString());
        ((EditText) w.findViewById(R.id.et_money)).setText("3.5");
        w.findViewById(R.id.tv_sure).performClick();
        until(w::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        c.restart().resume();
        // 11.00 minus 3.50 leaves 7.50, and the withdrawal becomes the newest row, with the card
        // name and last four digits in its memo.
        until(() -> text(a, R.id.tv_money).equals("7.50") && log(a).get(0).memo.equals("提现到B(尾号4444)"));
        assertEquals("-3.50", log(a).get(0).money);
        assertEquals(10, log(a).size());
    }

    @Test
    public void amountChecksStopWithTheirMessages() {
        UserInfor u = credited(1);
        WithdrawalActivity w = withdrawal("1.00");
        w.findViewById(R.id.tv_bank).performClick();
        assertEquals("暂无银行卡", ShadowToast.getTextOfLatestToast());
        // With no card on file, tapping with amount 1 is stopped by the missing card.
        assertEquals("请选择银行卡", sure(w, "1"));
        dev("/dev/bank?mobile=" + u.mobile + "&card_no=6222000011112222");
        WithdrawalActivity x = withdrawal("1.00");
        until(() -> ((TextView) x.findViewById(R.id.tv_bank)).getText().length() > 0);
        // A blank or a bare point counts as no amount, 1.01 is 0.01 over the 1.00 balance, and 0
        // is refused; none of these finishes the screen.
        assertEquals("请输入提现金额", sure(x, " "));
        assertEquals("请输入提现金额", sure(x, "."));
        assertEquals("提现金额不能大于余额", sure(x, "1.01"));
        assertEquals("请输入正确的提现金额", sure(x, "0"));
        assertFalse(x.isFinishing());
    }

    /**
     * Logs in a new user and adds one credit of 1 per time, with memos c0, c1 and so on; the user
     * is returned so cards can be added by mobile.
     */
    private static UserInfor credited(int times) {
        UserInfor u = loggedIn("");
        for (int i = 0; i < times; i++) dev("/dev/credit?mobile=" + u.mobile + "&money=1&memo=c" + i);
        return u;
    }

    private static WithdrawalActivity withdrawal(String money) {
        return Robolectric.buildActivity(WithdrawalActivity.class, new Intent().putExtra("money", money)).setup().get();
    }

    /** Enters the amount, taps 提现 and returns the toast (waiting for one when the server answers). */
    private static String sure(WithdrawalActivity w, String amount) {
        // Clears earlier toasts so the wait below ends only on a toast from this tap.
        ShadowToast.reset();
        ((EditText) w.findViewById(R.id.et_money)).setText(amount);
        w.findViewById(R.id.tv_sure).performClick();
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<MyWalletListBean> log(MyWalletActivity a) {
        return ((MoneyLogAdapter) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }
}
