/*
 * One bank account entry: its id, bank name and account number, all read-only.
 */
package com.nn.videoshop.bean.cash;

public class BankEntity {

    private String id;
    private String bankName;
    private String accountNumber;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }
}
