/*
 * Backs the withdrawal, bank card, income, contract and balance screens. Each method posts to a
 * backend path through BBCHttpUtil.postHttp and stores the parsed result on the CashModel. It then
 * calls notifyData with a key naming the request, so the observing view knows which data changed.
 * Every method except checkRealName reports "Error" on empty, error and fail. reqProtocolList and
 * getBalanceList share pageIndex and haveMore for paging. Each resets them when starting from page
 * one, but they advance pageIndex at different points.
 */
package com.nn.videoshop.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.nn.videoshop.bean.BasePage;
import com.nn.videoshop.bean.UserAccount;
import com.nn.videoshop.bean.cash.BankBean;
import com.nn.videoshop.bean.cash.CashOutEntity;
import com.nn.videoshop.bean.mine.BalanceDetailBean;
import com.nn.videoshop.bean.mine.IncomeData;
import com.nn.videoshop.bean.mine.ProtocolBean;
import com.nn.videoshop.bean.mine.ProtocolStatus;
import com.nn.videoshop.model.CashModel;
import com.nn.videoshop.util.http.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashPresenter extends BaseLangPresenter<CashModel> {
    /**
     * Next 1-based page to request. reqProtocolList advances it after a successful response,
     * getBalanceList before sending.
     */
    public int pageIndex = 1;
    /**
     * Whether the last loaded page reported a next page. It is set false while a load-more request
     * is pending.
     */
    public boolean haveMore = true;


    /**
     * Activity-hosted variant; the activity and model used by every request below come from
     * BaseLangPresenter.
     */
    public CashPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModel) {
        super(activity, viewModel);

    }

    /**
     * Fragment-hosted variant; requests still use the activity passed here.
     */
    public CashPresenter(BaseLangFragment fragment, BaseLangActivity context, Class<? extends BaseLangViewModel> viewModel) {
        super(fragment, context, viewModel);

    }

    /**
     * Left empty; the requests work directly on the inherited model.
     */
    @Override
    public void initModel() {

    }

    //获取提现账户信息
    public void CashInfo() {
        // The parsed CashOutEntity is stored before the "CashInfo" key fires, so the view reads
        // the new values when notified.
        BBCHttpUtil.postHttp(activity, "/yxrweb/userWithDraw/getUserWithDrawableAmount", CashOutEntity.class, new LangHttpInterface<CashOutEntity>() {
            @Override
            public void success(CashOutEntity o) {
                model.setCashOutEntity(o);
                model.notifyData("CashInfo");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }
        });
    }

    //提现前判断用户是否实名认证
    public void checkRealName() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ifRealNameCard", "1");
        Type jiliMoneyType = new TypeToken<List<UserAccount>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/idcard/getUserIdcard", paramsMap, jiliMoneyType, new LangHttpInterface<List<UserAccount>>() {
            @Override
            public void success(List<UserAccount> o) {
                // Only the first account of a non-empty list is kept. With a null or empty list,
                // the model's account is left as it was, and the view still gets "checkRealName".
                if (o != null && o.size() > 0) {
                    model.setUserAccount(o.get(0));
                }
                model.notifyData("checkRealName");
            }

            @Override
            public void empty() {
                // Empty, error and fail also report "checkRealName" rather than "Error", so the
                // key alone does not tell the view whether the lookup succeeded.
                model.notifyData("checkRealName");
            }

            @Override
            public void error() {
                model.notifyData("checkRealName");
            }

            @Override
            public void fail() {
                model.notifyData("checkRealName");
            }
        });
    }

    //立即提现
    public void onCashOut(String amount, String id) {
        // amount and id go to the server exactly as given; no checks happen here.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("amount", amount);
        paramsMap.put("id", id);
        BBCHttpUtil.postHttp(activity, "/yxrweb/userWithDraw/withDrawByUser", paramsMap, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String o) {
                // The flag is set before notifying so the view sees it when "CashSuccess" arrives.
                // Nothing in this class resets it to false.
                model.setCashSuccess(true);
                model.notifyData("CashSuccess");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }
        });
    }

    /**
     * 获取所有银行信息
     */
    public void getAllBanks() {
        Type jiliMoneyType = new TypeToken<List<BankBean>>() {
        }.getType();
        // Sends no parameters; the returned list replaces the model's bank list as a whole.
        BBCHttpUtil.postHttp(activity, "/yxrweb/userWithDraw/getAllBanks", null, jiliMoneyType, new LangHttpInterface<List<BankBean>>() {
            @Override
            public void success(List<BankBean> o) {
                model.setBankList(o);
                model.notifyData("getAllBanks");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }
        });
    }


    /**
     * 保存用户银行卡
     */
    public void bindDebitCard(Map<String, Object> paramsMap) {
        // The caller supplies the full parameter map. The response body is ignored, and only the
        // "bindDebitCard" key signals success.
        BBCHttpUtil.postHttp(activity, "/yxrweb/userWithDraw/bindDebitCard", paramsMap, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String o) {
                model.notifyData("bindDebitCard");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }
        });
    }

    /**
     * 收益界面列表
     *
     * @param index 查询类型 selectType
     */
    public void reqIncomeData(int index) {
        Type type = new TypeToken<List<IncomeData>>() {
        }.getType();
        Map<String, Object> paramsMap = new HashMap<>();
        // index is sent unchanged as selectType.
        paramsMap.put("selectType", index);
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/detail/getUserEaringPreListGroup", paramsMap, type, new LangHttpInterface<List<IncomeData>>() {
            @Override
            public void success(List<IncomeData> o) {
                model.setIncomeDataList(o);
                model.notifyData("reqIncomeData");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }
        });
    }

    /**
     * 检查是否有待签的合同
     */
    public void checkPopProtocol() {
        Type type = new TypeToken<ProtocolStatus>() {
        }.getType();
        // Sends no parameters; the status replaces the model's, which findProtocolStateCount also
        // writes.
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/protocol/checkPopProtocol", null, type, new LangHttpInterface<ProtocolStatus>() {
            @Override
            public void success(ProtocolStatus o) {
                model.setProtocolStatus(o);
                model.notifyData("checkPopProtocol");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }
        });
    }

    /**
     * 查询合同各状态数量
     * @param i 0甲方/自己 1对方
     */
    public void findProtocolStateCount(int i) {
        Type type = new TypeToken<ProtocolStatus>() {
        }.getType();
        Map<String, Object> paramsMap = new HashMap<>();
        // Only 0 maps to true. For example, i = 1 or i = 2 both send false.
        paramsMap.put("ifpartyA", i == 0);
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/protocol/findStateCountMap", paramsMap, type, new LangHttpInterface<ProtocolStatus>() {
            @Override
            public void success(ProtocolStatus o) {
                model.setProtocolStatus(o);
                model.notifyData("findProtocolStateCount");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }
        });
    }

    /**
     * 合同列表
     *
     * @param i     0甲方/自己 1对方
     * @param state 合同状态
     * @param flag  分页是否加载更多
     */
    public void reqProtocolList(int i, int state, boolean flag) {
        // flag false starts over at page 1. flag true keeps pageIndex, which the previous success
        // already advanced to the next page.
        if (!flag) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Type type = new TypeToken<BasePage<ProtocolBean>>() {
        }.getType();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("ifpartyA", i == 0);
        paramsMap.put("state", state);
        paramsMap.put("pageNum", pageIndex);
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/protocol/findByPage", paramsMap, type, new LangHttpInterface<BasePage<ProtocolBean>>() {
            @Override
            public void success(BasePage<ProtocolBean> o) {
                // The list is created the first time a page arrives.
                if (model.getProtocolBeans() == null) {
                    model.setProtocolBeans(new ArrayList<>());
                }
                // pageIndex is read from the field when the response arrives, not captured at send
                // time.
                if (pageIndex == 1) { //第一页时清空旧数据
                    model.getProtocolBeans().clear();
                }
                // A null page list is skipped, but o itself is used without a null check.
                if (o.getList() != null) {
                    model.getProtocolBeans().addAll(o.getList());
                }
                // Example: a first load sends pageNum 1, clears and fills the list, and leaves
                // pageIndex at 2. The next load-more sends 2 and leaves 3.
                haveMore = o.isHasNextPage();
                pageIndex++;
                model.notifyData("reqProtocolList");
            }

            @Override
            public void empty() {
                // Failures leave pageIndex unchanged, so calling again asks for the same page. A
                // failed load-more leaves haveMore false.
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }
        });
    }

    /**
     * 获取资产明细
     *
     * @param type  明细类型
     * @param month 月份
     */
    public void getBalanceList(String type, String month, boolean refresh) {

        // Unlike reqProtocolList, load-more advances pageIndex before sending, and a failed
        // request rolls it back. Example: after page 1, load-more sends 2.
        if (!refresh) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
            pageIndex++;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("month", month);
        // The page number goes under "page", where reqProtocolList uses "pageNum".
        map.put("page", pageIndex);
        BBCHttpUtil.postHttp(activity, "/yxrweb/user/bill/findByPage", map,
                BalanceDetailBean.class, new LangHttpInterface<BalanceDetailBean>() {
                    @Override
                    public void success(BalanceDetailBean balanceDetailBean) {
                        // The model receives only this page's entries; unlike reqProtocolList,
                        // nothing is appended here.
                        model.setBalanceInfoEntities(balanceDetailBean.getList());
                        haveMore = balanceDetailBean.isHasNextPage();
                        model.notifyData("getBalanceList");
                    }

                    // Empty, error and fail report "Error"; a failed load-more restores pageIndex
                    // and haveMore.
                    @Override
                    public void empty() {
                        // Empty reports "Error" but keeps the advanced pageIndex and leaves
                        // haveMore false.
                        model.notifyData("Error");
                    }

                    @Override
                    public void error() {
                        // Example: after page 2, load-more sends 3. On error pageIndex returns to
                        // 2 and haveMore to true, so the next load-more asks for 3 again.
                        if (refresh) {
                            pageIndex--;
                            haveMore = true;
                        }
                        model.notifyData("Error");
                    }

                    @Override
                    public void fail() {
                        if (refresh) {
                            pageIndex--;
                            haveMore = true;
                        }
                        model.notifyData("Error");
                    }
                });
    }

}
