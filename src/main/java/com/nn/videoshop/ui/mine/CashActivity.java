/*
 * Runs the balance withdrawal screen. onResume asks CashPresenter for cash info, and the presenter
 * calls back into update with a string tag ("CashInfo", "CashSuccess" or "checkRealName") after it
 * has filled its model. update then reads presenter.model to fill the views. Taps arrive at
 * onViewClicked, which starts a withdrawal or a real-name check. When the user is verified and has
 * no bound card, the bind-card screen is opened with request code 200, and onActivityResult shows
 * the card it returns.
 */
package com.nn.videoshop.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.nn.videoshop.R;
import com.nn.videoshop.bean.UserAccount;
import com.nn.videoshop.bean.cash.BankBean;
import com.nn.videoshop.bean.cash.BankEntity;
import com.nn.videoshop.bean.cash.BindBankCardActivity;
import com.nn.videoshop.bean.cash.CashOutEntity;
import com.nn.videoshop.model.CashModel;
import com.nn.videoshop.myinterface.ConfirmOKI;
import com.nn.videoshop.presenter.CashPresenter;
import com.nn.videoshop.widget.dialog.ConfirmDialog;

import java.util.List;
import java.util.Observable;

/**
 * 提现
 */
public class CashActivity extends BaseLangActivity<CashPresenter> {


    /**
     * Views are assigned by the ButterKnife binding when the activity binds; mEtSum shows the
     * total balance, cash plus non-cash, not an editable sum.
     */
    @BindView(R.id.tv_sum)
    TextView mEtSum;
    @BindView(R.id.tv_unable_withdrawal)
    TextView tvUnableWithdrawal;
    @BindView(R.id.et_unionash_cash)
    CleanableEditText etUnionashCash;
    @BindView(R.id.tv_can_withdrawal_cash)
    TextView tvCanWithdrawalCash;
    @BindView(R.id.tv_cash_all)
    TextView tvCashAll;
    @BindView(R.id.ll_cash_tip)
    LinearLayout llCashTip;
    @BindView(R.id.tv_cashtip_bottom)
    TextView tvCashtipBottom;

    @BindView(R.id.lang_tv_right)
    TextView langTvRight;
    @BindView(R.id.lang_top_line)
    View langTopLine;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.lang_tv_title)
    TextView langTvTitle;
    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;
    @BindView(R.id.tv_cash_ydj)
    TextView tv_cash_ydj;
    @BindView(R.id.tv_card_label)
    TextView tv_card_label;
    @BindView(R.id.tv_card_no)
    TextView tv_card_no;
    @BindView(R.id.iv_card_check)
    ImageView iv_card_check;

    /**
     * Set only from the bind-card result and used for display; the submit path takes the account
     * id from the model's bound list instead.
     */
    private BankBean bankBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cash;
    }

    @Override
    public void initPresenter() {
        // The model class passed here becomes presenter.model, which update and onViewClicked read
        // after each notification.
        presenter = new CashPresenter(this, CashModel.class);
    }

    @Override
    public void initView() {
        // The right-hand title text opens the balance detail screen.
        initTitleBar(true, "余额", "余额明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CashActivity.this, BalanceDetialActivity.class);
                ActivityUtil.getInstance().start(CashActivity.this, intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so coming back from the bind-card or verification
        // screens reloads balances and bound cards.
        presenter.CashInfo();
    }

    /**
     * Built on the first unverified notice and reused; on later notices the existing instance is
     * shown through showDialog.
     */
    private ConfirmDialog confirmDialog;

    @Override
    public void update(Observable o, Object arg) {
        // For withdrawMsg ["a","b"], the loop appends a newline after each entry, giving "a\nb\n";
        // an empty array leaves the tip blank.
        if ("CashInfo".equals(arg)) {
            CashOutEntity cashOutEntity = presenter.model.getCashOutEntity();
            String[] withdrawMsg = presenter.model.getCashOutEntity().getWithdrawMsg();
            String bottomMsg = "";
            for (int i = 0; i < withdrawMsg.length; i++) {
                bottomMsg = bottomMsg.concat(withdrawMsg[i]).concat("\n");
            }
            tvCashtipBottom.setText(bottomMsg);
            // The total is cashAmount.add(noCashAmount); both amounts must be non-null here,
            // unlike saveMoney, which is checked.
            mEtSum.setText(presenter.model.getCashOutEntity().getCashAmount().add(presenter.model.getCashOutEntity().getNoCashAmount()).toString());
            tvUnableWithdrawal.setText(presenter.model.getCashOutEntity().getNoCashAmount().toString() + "不可提现");
            tvCanWithdrawalCash.setText("¥" + presenter.model.getCashOutEntity().getCashAmount().toString());
            // The frozen-amount label appears only for a non-null, positive saveMoney and is
            // hidden otherwise, so a stale value never stays on screen.
            if (cashOutEntity.getSaveMoney() != null && cashOutEntity.getSaveMoney().doubleValue() > 0) {
                tv_cash_ydj.setVisibility(View.VISIBLE);
                tv_cash_ydj.setText("（" + cashOutEntity.getSaveMoney() + "已冻结）");
            } else {
                tv_cash_ydj.setVisibility(View.GONE);
            }
            List<BankEntity> bankEntities = presenter.model.getCashOutEntity().getBindAccRecodes();
            // Only the first bound account is shown, and it is the same one used by submit; an
            // empty list switches the row to the unbound text and unchecked icon.
            if (bankEntities.size() > 0) {
                tv_card_label.setText(bankEntities.get(0).getBankName());
                tv_card_no.setText(bankEntities.get(0).getAccountNumber());
                tv_card_no.setVisibility(View.VISIBLE);
                iv_card_check.setImageResource(R.mipmap.black_checked);
            } else {
                tv_card_label.setText("未绑定银行卡");
                tv_card_no.setText("");
                tv_card_no.setVisibility(View.GONE);
                iv_card_check.setImageResource(R.mipmap.black_uncheck);
            }
        } else if ("CashSuccess".equals(arg)) {
            // A failed withdrawal produces no feedback here; the screen stays open.
            if (presenter.model.isCashSuccess()) {
                ToastUtil.show(this, "提现申请已提交");
                finish();
            }
        } else if ("checkRealName".equals(arg)) {
            // A non-null user account is treated as verified; the bind-card screen opens only when
            // no card is bound, and nothing happens if one already is.
            UserAccount userAccount = presenter.model.getUserAccount();
            if (userAccount != null) {
                if (presenter.model.getCashOutEntity().getBindAccRecodes().size() == 0) {
                    Intent intent = new Intent(this, BindBankCardActivity.class);
                    intent.putExtra("realName", userAccount.getRealName());
                    // Request code 200 must match the check in onActivityResult.
                    ActivityUtil.getInstance().startResult(CashActivity.this, intent, 200);
                }
            } else {
                // A null account means the user is not verified, so the dialog offers to go to the
                // verification screen; cancel does nothing.
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog(CashActivity.this, "您还未账户实名认证，请先去认证", "去认证", "取消", new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            Intent intent = new Intent(CashActivity.this, AAuthActivity.class);
                            ActivityUtil.getInstance().start(CashActivity.this, intent);

                        }

                        @Override
                        public void executeCancel() {

                        }
                    });
                } else {
                    confirmDialog.showDialog();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 200; the returned "bank" extra is cast
        // to BankBean and its name and id fill the card row.
        if (requestCode == 200 && resultCode == 200) {
            bankBean = (BankBean) data.getExtras().get("bank");
            tv_card_label.setText(bankBean.getName());
            tv_card_no.setText(bankBean.getId());
            tv_card_no.setVisibility(View.VISIBLE);
            iv_card_check.setImageResource(R.mipmap.black_checked);
        }
    }

    @OnClick({R.id.btn_recharge, R.id.btn_submit, R.id.tv_cash_all ,R.id.ll_my_card})
    public void onViewClicked(View view) {
        // All taps are ignored until the first cash info has loaded, which keeps the model reads
        // below from touching a null entity.
        if (presenter.model.getCashOutEntity() == null) return;
        switch (view.getId()) {
            case R.id.tv_cash_all://全部提现
                etUnionashCash.requestFocus();
                etUnionashCash.setFocusable(true);
                // "Withdraw all" copies cashAmount as text and moves the cursor to its end; for
                // example, an amount of 12.50 sets the cursor at position 5.
                etUnionashCash.setText(presenter.model.getCashOutEntity().getCashAmount() + "");
                etUnionashCash.setSelection((presenter.model.getCashOutEntity().getCashAmount() + "").length());
                break;
            case R.id.ll_my_card:
                presenter.checkRealName();
                break;
            // The recharge button is bound but takes no action.
            case R.id.btn_recharge:
                break;
            case R.id.btn_submit:
                // The checks run in order, bound card first and then amount; the trimmed text is
                // passed to onCashOut as a string with the first bound account's id.
                List<BankEntity> bankEntities = presenter.model.getCashOutEntity().getBindAccRecodes();
                if (bankEntities.size()==0){
                    ToastUtil.show(CashActivity.this,"未绑定银行卡");
                    return;
                }
                if (TextUtils.isEmpty(etUnionashCash.getText().toString().trim())){
                    ToastUtil.show(CashActivity.this,"请输入提现金额");
                    return;
                }
                presenter.onCashOut(etUnionashCash.getText().toString().trim(),
                        bankEntities.get(0).getId());
                break;
        }
    }
}
