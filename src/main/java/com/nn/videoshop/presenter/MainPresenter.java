/*
 * Loads the main screen's data: banners, hot goods, the user's profile, order counts, hot
 * articles, exam subjects, a course check and version info. Each request stores its parsed reply
 * on the shared MainModel, then notifies the model with a tag named after the method. Empty, error
 * and fail callbacks send no tag, so the screen keeps whatever the model held before. The paged
 * requests for goods, articles and exams share the public pageIndex and haveMore fields, so a
 * load-more continues from whichever of them last changed those fields. The single-item
 * reqHotGoods() resets pageIndex to 1 as well.
 */
package com.nn.videoshop.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.util.MMKVUtil;
import com.google.gson.reflect.TypeToken;
import com.nn.videoshop.bean.ActivityBean;
import com.nn.videoshop.bean.BasePage;
import com.nn.videoshop.bean.ExaminationBean;
import com.nn.videoshop.bean.GoodBean;
import com.nn.videoshop.bean.HotArticleBean;
import com.nn.videoshop.bean.OrderNumBean;
import com.nn.videoshop.bean.UserInfoBean;
import com.nn.videoshop.bean.mine.CourseListBean;
import com.nn.videoshop.bean.mine.VersionBean;
import com.nn.videoshop.model.MainModel;
import com.nn.videoshop.util.http.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainPresenter extends BaseLangPresenter<MainModel> {

    /**
     * For reqHotGoods(true) this is the next page to fetch, because it is raised after a success.
     * reqHotArticle and reqHotExamintion raise it before sending, so for them it is the page last
     * requested, and a failed load-more lowers it again.
     */
    public int pageIndex = 1;
    /**
     * Cleared when any load-more starts and set back to true by a first-page call; only a
     * successful reply copies the server's hasNextPage into it, so after an empty, error or fail
     * load-more it stays false.
     */
    public boolean haveMore = true;

    public MainPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(activity, viewModelClass);
    }


    public MainPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(fragment, activity, viewModelClass);
    }

    /**
     * Left empty; the callbacks use the inherited model field directly.
     */
    @Override
    public void initModel() {

    }

    /**
     * bannerType is forwarded as the type filter, and a successful reply list replaces the model's
     * banner list whole.
     */
    public void reqHomeBanner(int bannerType) {
        Map<String, Object> params = new HashMap<>();
        params.put("type",bannerType);
        Type type = new TypeToken<List<ActivityBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/goods/theme/findThemeListByType", params, type, new LangHttpInterface<List<ActivityBean>>() {
            @Override
            public void success(List<ActivityBean> list) {
                model.setBannerList(list);
                model.notifyData("reqHomeBanner");
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }

            @Override
            public void fail() {
            }
        });
    }

    public void reqHotGoods(boolean more) {
        Map<String, Object> params = new HashMap<>();
        params.put("sort", "hot");
        // A first-page call restarts at page 1; a load-more sends pageIndex unchanged, because the
        // previous success already advanced it.
        if (!more) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        params.put("pageNum", pageIndex);
        // Captured because pageIndex is a shared field that another call can change before the
        // reply arrives. Example: reqHotGoods(false) sends page 1, and on success it clears the
        // list and leaves pageIndex at 2; reqHotGoods(true) then sends page 2, appends to the list
        // and leaves 3.
        int thePageIndex = pageIndex;

        Type type = new TypeToken<BasePage<GoodBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/core/queryHotIndexGoods", params, type, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> basePage) {
                // The list is created on the first success so that the steps below always have a
                // list to clear or append to.
                if (model.getGoodBeanList() == null) {
                    model.setGoodBeanList(new ArrayList<>());
                }

                // Only a reply for page 1 clears the accumulated goods; pageIndex is forced back
                // to 1 so the increment below gives 2 even if another paged call moved it
                // meanwhile.
                if (thePageIndex == 1) {
                    model.getGoodBeanList().clear();
                    pageIndex = 1;
                }

                // A null page list adds nothing, but pageIndex still advances and haveMore is
                // still updated.
                if (basePage.getList() != null) {
                    model.getGoodBeanList().addAll(basePage.getList());
                }
                haveMore = basePage.isHasNextPage();
                pageIndex++;
                model.notifyData("reqHotGoods");
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }

            @Override
            public void fail() {
            }
        });

    }

    public void reqDyUserInfo() {
        Map<String, Object> params = new HashMap<>();
        // The id sent is whatever MMKV holds under USER_ID, the key LoginPresenter writes when a
        // login returns a token.
        params.put("id", MMKVUtil.getString("USER_ID"));
        BBCHttpUtil.getHttp(activity, "/yxrweb/douYin/uesr/getDyUserInfo", params, UserInfoBean.class, new LangHttpInterface<UserInfoBean>() {
            @Override
            public void success(UserInfoBean bean) {
                model.setUserInfoBean(bean);
                model.notifyData("reqDyUserInfo");
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }

            @Override
            public void fail() {
            }
        });
    }

    //查询订单数量
    public void reqFindTradeCount() {
        HashMap<String, Object> params = new HashMap<>();
        BBCHttpUtil.getHttp(activity, "/yxrweb/trade/findTradeCount", params, OrderNumBean.class, new LangHttpInterface<OrderNumBean>() {
            @Override
            public void success(OrderNumBean bean) {
                model.setOrderNumBean(bean);
                model.notifyData("reqFindTradeCount");
            }
            @Override
            public void empty() {
            }
            @Override
            public void error() {
            }
            @Override
            public void fail() {
            }
        });
    }

    public void reqHotArticle(boolean more) {
        // Unlike reqHotGoods, the page is raised before sending. After the first page, a load-more
        // sends 2; if it errors or fails, pageIndex drops back to 1 so the next try asks for 2
        // again. An empty reply does not lower it, so the next load-more asks for 3.
        if (more) {
            pageIndex = pageIndex + 1;
            haveMore = false;
        } else {
            pageIndex = 1;
            haveMore = true;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("type", 3);
        params.put("pageNum", pageIndex);
        BBCHttpUtil.getHttp(activity, "/yxrweb/douYin/getPopMaterial", params, HotArticleBean.class, new LangHttpInterface<HotArticleBean>() {
            @Override
            public void success(HotArticleBean hotArticleBean) {
                // The whole reply replaces the model's article bean; unlike reqHotGoods, no list
                // is accumulated across pages here.
                model.setHotArticleBean(hotArticleBean);
                model.notifyData("reqHotArticle");
                // haveMore is set after notifyData, so it holds the server's flag only once the
                // notification call has returned.
                haveMore = hotArticleBean.isHasNextPage();
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
                if (more) {
                    pageIndex--;
                }
            }

            @Override
            public void fail() {
                if (more) {
                    pageIndex--;
                }
            }
        });
    }

    //检查是否官方课程
    public void reqOfficialSource() {
        HashMap<String, Object> params = new HashMap<>();
        // Posted with an empty body; a successful reply replaces the model's course bean.
        BBCHttpUtil.postHttp(activity,"/yxrweb/douyin/douyinCourseRelated/checkOfficialCourses", params, CourseListBean.class, new LangHttpInterface<CourseListBean>() {
            @Override
            public void success(CourseListBean bean) {
                model.setCourseListBean(bean);
                model.notifyData("reqOfficialSource");
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }

            @Override
            public void fail() {
            }
        });
    }

    //抖音主页考试
    public void reqHotExamintion(boolean more) {
        // Same paging as reqHotArticle, on the same shared pageIndex, so calling both on one
        // presenter moves each other's page numbers; the page size is fixed at 10.
        if (more) {
            pageIndex = pageIndex + 1;
            haveMore = false;
        } else {
            pageIndex = 1;
            haveMore = true;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", 10);
        params.put("pageNum", pageIndex);
        BBCHttpUtil.getHttp(activity, "/yxrweb/douYin/exam/getExamSubjectList", params, ExaminationBean.class, new LangHttpInterface<ExaminationBean>() {
            @Override
            public void success(ExaminationBean hotArticleBean) {
                // Only the reply's list reaches the model, replacing the previous page's entries;
                // hasNextPage is copied to haveMore after the notification.
                model.setExaminationListBean(hotArticleBean.getList());
                model.notifyData("reqHotExamintion");
                haveMore = hotArticleBean.isHasNextPage();
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
                if (more) {
                    pageIndex--;
                }
            }

            @Override
            public void fail() {
                if (more) {
                    pageIndex--;
                }
            }
        });
    }

    //获取版本更新
    public void reqUpdateInfo() {
        HashMap<String, Object> params = new HashMap<>();
        BBCHttpUtil.getHttp(activity,"/yxrweb/base/queryCoreSysVer", params, VersionBean.class, new LangHttpInterface<VersionBean>() {
            @Override
            public void success(VersionBean bean) {
                // The version reply is stored on the model whole; nothing in this method compares
                // it with anything.
                model.setVersionBean(bean);
                model.notifyData("reqUpdateInfo");
            }
            @Override
            public void empty() {
            }
            @Override
            public void error() {
            }
            @Override
            public void fail() {
            }
        });
    }

    //取第一页热门商品中的第一个
    public void reqHotGoods() {
        // Fetches page 1 only to take its first item. pageIndex is reset to 1 and never advanced
        // here, so a following reqHotGoods(true) asks for page 1 again, and its success clears the
        // goods list because it is page 1.
        Map<String, Object> params = new HashMap<>();
        params.put("sort", "hot");
        pageIndex = 1;
        params.put("pageNum", pageIndex);
        int thePageIndex = pageIndex;

        Type type = new TypeToken<BasePage<GoodBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/yxrweb/core/queryHotIndexGoods", params, type, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> basePage) {
                // An empty or null list leaves the model's good bean as it was, yet the tag still
                // fires. It is the same reqHotGoods tag that the paged reqHotGoods(boolean) sends.
                if(basePage.getList()!=null&&basePage.getList().size()>0){
                    model.setGoodBean(basePage.getList().get(0));
                }
                model.notifyData("reqHotGoods");
            }
            @Override
            public void empty() {
            }
            @Override
            public void error() {
            }
            @Override
            public void fail() {
            }
        });
    }
}
