/*
 * Lets the user withdraw an entered amount to one of their bank cards. On create it shows the
 * available balance, asks the presenter for the card list and sets up two clicks. The bank text
 * opens a picker over the loaded cards. The confirm button checks the amount against the balance
 * and a chosen card, then sends the withdraw request. Replies come back through MessageSuccess:
 * the first card is preselected when the list arrives, and a successful withdrawal closes the
 * screen.
 */
package com.jalvimex.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvimex.user.R;
import com.jalvimex.user.Utils.BigDecimalUtils;
import com.jalvimex.user.base.BaseActivity;
import com.jalvimex.user.base.BaseMessageView;
import com.jalvimex.user.base.BasePresenter;
import com.jalvimex.user.bean.UserInfor;

import java.util.HashMap;

import org.litepal.LitePal;

/**
 * 提现: the balance comes from MyWalletActivity ("money"), the cards from user/bankList.
 */
public class WithdrawalActivity extends BaseActivity implements BaseMessageView {

    BasePresenter basePresenter;
    TextView tvBank;
    EditText etMoney;
    String money;
    /**
     * Null until the bankList reply arrives; the picker refuses to open while it is null or empty.
     */
    JSONArray banks;
    /**
     * Null means no card has been chosen; only chooseBank sets it.
     */
    Integer bankId;

    @Override
    public void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_withdrawal);
        ((TextView) findViewById(R.id.appTitle)).setText("提现");
        // MyWalletActivity passes null until its balance reply has arrived; then the stored balance it shows is used.
        money = getIntent().getStringExtra("money");
        if (money == null) {
            money = LitePal.findAll(UserInfor.class).get(0).user_money;
        }
        ((TextView) findViewById(R.id.tv_money)).setText("可提现余额：" + money);
        tvBank = findViewById(R.id.tv_bank);
        etMoney = findViewById(R.id.et_money);
        basePresenter = new BasePresenter();
        basePresenter.setMessageView(this, this);
        // The reply arrives later, so bankId stays null for a moment even for a user who has
        // cards.
        basePresenter.getbankList("bankList");
        tvBank.setOnClickListener(v -> {
            if (banks == null || banks.size() == 0) {
                toast("暂无银行卡");
                return;
            }
            String[] items = new String[banks.size()];
            for (int i = 0; i < items.length; i++) {
                items[i] = bankName(i);
            }
            new AlertDialog.Builder(this).setItems(items, (dialog, which) -> chooseBank(which)).show();
        });
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String sMoney = etMoney.getText().toString().trim();
            // A lone "." passes the empty check but is not an amount, so it is rejected here.
            if (TextUtils.isEmpty(sMoney) || sMoney.equals(".")) {
                toast("请输入提现金额");
                return;
            }
            // The amount and the balance go through BigDecimalUtils.sub; any result above zero is
            // refused.
            if (BigDecimalUtils.sub(sMoney, money).doubleValue() > 0) {
                toast("提现金额不能大于余额");
                return;
            }
            if (bankId == null) {
                toast("请选择银行卡");
                return;
            }
            HashMap<String, Object> map = new HashMap<>();
            map.put("money", sMoney);
            map.put("bank_id", bankId);
            basePresenter.getwithdraw("withdraw", map);
        });
    }

    private String bankName(int i) {
        // Joins bank_name and card_no with a space; both the picker items and the chosen label use
        // this text.
        return banks.getJSONObject(i).getString("bank_name") + " " + banks.getJSONObject(i).getString("card_no");
    }

    private void chooseBank(int i) {
        // This id is what the withdraw request sends as bank_id.
        bankId = banks.getJSONObject(i).getInteger("id");
        tvBank.setText(bankName(i));
    }

    @Override
    public void MessageSuccess(String flag, JSONObject object) {
        if (object.getInteger("code") == 0) {
            toast(object.getString("msg"));
            return;
        }
        switch (flag) {
            case "bankList":
                banks = object.getJSONArray("data");
                if (banks.size() > 0) {
                    // Preselects the first card, so a user can submit without opening the picker.
                    chooseBank(0);
                }
                break;
            case "withdraw":
                toast(object.getString("msg"));
                finish();
                break;
        }
    }
}
