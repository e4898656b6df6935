/*
 * Activity that lets the user bind a debit card. It loads the bank list, lets the user pick a
 * bank, checks the form and submits it, then returns the new card to the caller. initData asks the
 * presenter for all banks. update() then fills bankMap and the list adapter. A list click stores
 * the chosen bank's id in idStr and hides the list. The OK button checks the fields and calls
 * bindDebitCard. When update() gets the "bindDebitCard" notice, it packs a BankBean into the
 * result intent and closes the screen. bankMap and idStr are the state that carries the list
 * choice through to the submit step.
 */
package com.nn.videoshop.bean.cash;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.nn.videoshop.R;
import com.nn.videoshop.model.CashModel;
import com.nn.videoshop.presenter.CashPresenter;
import com.nn.videoshop.util.BBCUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class BindBankCardActivity extends BaseLangActivity<CashPresenter> {

    @BindView(R.id.lv_key_list)
    ListView lvKeyList;
    @BindView(R.id.et_select_bank)
    TextView etSelectBank;
    @BindView(R.id.et_select_sub_bank)
    EditText et_select_sub_bank;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_bank_mobile)
    EditText etBankMobile;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    /**
     * Maps each bank's display name to its bean. If two banks share a name, the later one in the
     * list overwrites the earlier, so that name resolves to the last bank.
     */
    private Map<String, BankBean> bankMap = new HashMap<>();
    /**
     * Id of the bank picked from the list. It stays null until an item is clicked, and the OK
     * check refuses to submit while it is empty.
     */
    private String idStr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    @Override
    public void initView() {
        initTitleBar("绑定银行卡");
        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter = new CashPresenter(this, CashModel.class);
    }

    @Override
    public void initData() {
        // The account-holder name comes only from the caller's "realName" extra. It is not loaded
        // from the server here.
        String realName = getIntent().getStringExtra("realName");
        etName.setText(realName);
        // This wait dialog is dismissed in update() when the "getAllBanks" notice arrives.
        showWaitDialog();
        presenter.getAllBanks();
    }

    @Override
    public void update(Observable o, Object arg) {
        // The arg string names the presenter call that has finished, and each branch handles one
        // of them.
        if ("getAllBanks".equals(arg)) {
            dismissWaitDialog();
            List<String> bankNames = new ArrayList<>();
            // Walks the model's bank list in order, collecting names for the adapter and filling
            // bankMap. For example, banks [A (id 1), B (id 2)] give the names [A, B] and the map
            // A→bean1, B→bean2.
            for (int i = 0; i < ((CashModel) presenter.model).getBankList().size(); i++) {
                bankNames.add(((CashModel) presenter.model).getBankList().get(i).getName());
                bankMap.put(((CashModel) presenter.model).getBankList().get(i).getName(), ((CashModel) presenter.model).getBankList().get(i));
            }
            setBankNames(bankNames);
        } else if ("bindDebitCard".equals(arg)) {

            Intent intent = new Intent();
            // The returned bean holds the typed account number as its id and the shown bank name.
            // It does not hold the server bank id in idStr.
            BankBean bankBean = new BankBean();
            bankBean.setId(etBankAccount.getText().toString());
            bankBean.setName(etSelectBank.getText().toString());
            intent.putExtra("bank", bankBean);
            ActivityUtil.getInstance().exitResult(this,intent,200);
        }
    }


    public void setBankNames(List<String> bankNames) {
        // Each row inflates adapter_array_keys and puts the bank name into its tv_key view.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.adapter_array_keys, R.id.tv_key, bankNames);
        notifySearchAdapterUpdate(adapter);
    }

    public void notifySearchAdapterUpdate(BaseAdapter keyListAdapter) {
        if (null != lvKeyList) {
            lvKeyList.setAdapter(keyListAdapter);
            lvKeyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked name is looked up in bankMap, so it must match a key exactly;
                    // that holds because both come from the same getName() values.
                    String s = (String) parent.getAdapter().getItem(position);
                    BankBean bankBean = bankMap.get(s);
                    idStr = bankBean.getId();
                    etSelectBank.setText(s);
                    // Hides the list after a choice is made. A click on ll_account shows it again.
                    lvKeyList.setVisibility(View.GONE);
                }
            });
        }
    }

    @OnClick({R.id.btn_ok, R.id.ll_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // The checks run in order and only the first failure is shown. The phone number is
                // checked for presence before its format, so an empty number gets the "enter"
                // message, not the "correct" one.
                if (BBCUtil.isEmpty(idStr)) {
                    ToastUtil.show(this, "请选择银行!");
                } else if (BBCUtil.isEmpty(et_select_sub_bank.getText().toString())) {
                    ToastUtil.show(this, "请输入开户支行!");
                } else if (BBCUtil.isEmpty(etBankAccount.getText().toString())) {
                    ToastUtil.show(this, "请输入开户账号!");
                } else if (BBCUtil.isEmpty(etBankMobile.getText().toString())) {
                    ToastUtil.show(this, "请输入开户手机号!");
                } else if (!BBCUtil.isPhoneNumber(etBankMobile.getText().toString())) {
                    ToastUtil.show(this, "请输入正确的开户手机号!");
                } else if (BBCUtil.isEmpty(etName.getText().toString())) {
                    ToastUtil.show(this, "请输入开户人姓名!");
                } else {
                    showWaitDialog();
                    // Keys sent to the presenter: the holder name, the account number, the branch
                    // typed by the user, the chosen bank id and the phone number.
                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("accounTholder", etName.getText().toString());
                    paramsMap.put("accountNumber", etBankAccount.getText().toString());
                    paramsMap.put("depositBank", et_select_sub_bank.getText().toString());
                    paramsMap.put("bankId", idStr);
                    paramsMap.put("phone", etBankMobile.getText().toString());
                    presenter.bindDebitCard(paramsMap);
                }
                break;
            case R.id.ll_account:
                // Shows the bank list again so the user can pick another bank.
                lvKeyList.setVisibility(View.VISIBLE);
                break;
        }
    }
}
