// Stand-in for the Qiyu customer-service SDK: options given at init (not served by the registry).
package com.qiyukf.unicorn.api;

public class YSFOptions {

    public UICustomization uiCustomization;
}
