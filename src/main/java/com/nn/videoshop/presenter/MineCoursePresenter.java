/*
 * Sends the course, comment, like, report, watch-progress and hot-goods requests through
 * BBCHttpUtil, stores each reply in the shared MineCourseModel, then calls notifyData with a tag
 * naming the request so listeners can tell which result arrived. The paged video list and the
 * paged comment list share pageIndex, haveMore and the model's list, so they page and overwrite
 * each other's state. Most failure callbacks notify "Error"; reqVideoTab and reqHotGoods ignore
 * failures and send no tag.
 */
package com.nn.videoshop.presenter;

import android.util.Log;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.nn.videoshop.bean.BasePage;
import com.nn.videoshop.bean.CourseDetailsBean;
import com.nn.videoshop.bean.CourseTabListBean;
import com.nn.videoshop.bean.GoodBean;
import com.nn.videoshop.bean.ResultListBean;
import com.nn.videoshop.model.MineCourseModel;
import com.nn.videoshop.util.http.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 视频 课程 数据请求
public class MineCoursePresenter extends BaseLangPresenter<MineCourseModel> {


    /**
     * Shared page counter for reqAllCourse and getLabelDetails. Each call resets or
     * advances the page the others will send next. Pages start at 1.
     */
    public int pageIndex = 1;
    /**
     * True while more pages are expected. A load-more sets it false while its request is in
     * flight, and any failure sets it false. A success replaces it with the server's hasNextPage.
     * Only getLabelDetails reads it before sending.
     */
    public boolean haveMore = true;

    public MineCoursePresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(activity, viewModelClass);
    }

    /**
     * Fragment variant; both constructors only hand their arguments to BaseLangPresenter.
     */
    public MineCoursePresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> viewModelClass) {
        super(fragment, activity, viewModelClass);
    }

    //获得视频tab
    public void reqVideoTab() {
        Map<String, Object> map = new HashMap<>();
        // The anonymous TypeToken subclass captures List<CourseTabListBean>, which a class literal
        // cannot express, so Gson can parse the reply as a typed array.
        Type type = new TypeToken<List<CourseTabListBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/douyinCourseRelated/queryCourseTags", map, type, new LangHttpInterface<List<CourseTabListBean>>() {
            @Override
            public void success(List<CourseTabListBean> request) {
                // Replaces the whole tab list. On failure, earlier tabs stay in the model and no
                // tag is sent.
                model.setCourseTabListBeans(request);
                model.notifyData("reqVideoTab");
            }

            @Override
            public void fail() {
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }

    //请求视频列表
    public void reqAllCourse(int lookStatus, String type, boolean add) {
        // add false restarts at page 1; add true moves to the next page. For example, after a
        // first load at page 1, two load-mores send pageNum 2 and then 3.
        if (!add) {
            this.pageIndex = 1;
            haveMore = true;
        } else {
            this.haveMore = false;
            ++this.pageIndex;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageIndex);
        map.put("lookStatus", lookStatus);
        map.put("pageSize", 10);
        map.put("type", type);
        // The reply is parsed into a separate MineCourseModel instance; only its list and
        // hasNextPage flag are copied into this presenter's model.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/douyinCourseRelated/queryListMemberMat", map, MineCourseModel.class, new LangHttpInterface<MineCourseModel>() {
            @Override
            public void success(MineCourseModel request) {
                // The model list may still be null before the first success, so it is created here
                // before clear or addAll.
                if (model.getList() == null) {
                    model.setList(new ArrayList<>());
                }

                // Page 1 replaces the list and later pages append. With pageSize 10, page 3 adds
                // items 21 to 30 after the first 20. The page is the one this request asked for:
                // a later load-more may already have moved pageIndex.
                if ((int) map.get("pageNum") == 1) {
                    model.getList().clear();
                }

                // A reply with a null list adds nothing, but page 1 has still cleared the old
                // items and the tag is still sent.
                if (request.getList() != null) {
                    model.getList().addAll(request.getList());
                }

                haveMore = request.isHasNextPage();

                Log.d("test_demo", "服务器 haveMore = " + haveMore);

                model.notifyData("reqAllCourse");
            }

            @Override
            public void fail() {
                // On any failure haveMore is set false while pageIndex keeps its advanced value.
                // The next add false call is what restores paging.
                model.notifyData("Error");
                haveMore = false;
            }

            @Override
            public void empty() {
                model.notifyData("Error");
                haveMore = false;
            }

            @Override
            public void error() {
                model.notifyData("Error");
                haveMore = false;
            }
        });
    }

    //请求具体视频
    public void reqCourseDetails(String id) {
        Map<String, Object> map = new HashMap<>();
        // The id is sent under the key curriculumId.
        map.put("curriculumId", id);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/douyinCourseRelated/getMaterialLabelEval", map, CourseDetailsBean.class, new LangHttpInterface<CourseDetailsBean>() {
            @Override
            public void success(CourseDetailsBean request) {
                // Replaces any earlier details, so only the most recently received course is kept.
                model.setCourseDetailsBean(request);
                model.notifyData("reqCourseDetails");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }
        });
    }

    //获取 评论列表
    public void getLabelDetails(String madId, String labId, boolean add) {
        // A load-more is dropped while haveMore is false. That covers the last page, a failed
        // request, and a load-more whose reply has not come back yet, since haveMore is set false
        // below when one is sent. A call with add false always goes through.
        if (!haveMore && add) return;
        if (!add) {
            this.pageIndex = 1;
            haveMore = true;
        } else {
            ++this.pageIndex;
            haveMore = false;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("madId", madId);
        map.put("labId", labId);
        // Uses the same pageIndex as reqAllCourse, so switching between the two lists without a
        // reset continues the other list's page count.
        map.put("pageNum", pageIndex);
        map.put("pageSize", 10);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/douyinCourseRelated/queryEvaluatePage", map, MineCourseModel.class, new LangHttpInterface<MineCourseModel>() {
            @Override
            public void success(MineCourseModel request) {
                if (model.getList() == null) {
                    model.setList(new ArrayList<>());
                }

                // Writes into the same model list as reqAllCourse, so page 1 of comments clears
                // any videos held there.
                if ((int) map.get("pageNum") == 1) {
                    model.getList().clear();
                }

                if (request.getList() != null) {
                    model.getList().addAll(request.getList());
                }

                haveMore = request.isHasNextPage();

                Log.d("test_demo", "服务器 haveMore = " + haveMore);

                model.notifyData("getLabelDetails");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
                haveMore = false;
            }

            @Override
            public void empty() {
                model.notifyData("Error");
                haveMore = false;
            }

            @Override
            public void error() {
                model.notifyData("Error");
                haveMore = false;
            }
        });
    }

    //点赞
    public void reqGive(String id) {
        Map<String, Object> map = new HashMap<>();
        // Only the comment id is sent. The reply string is ignored and the model is not changed;
        // the tag alone reports the saved like.
        map.put("evaluateId", id);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/douyinCourseRelated/saveEvaluateLike", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String request) {
                model.notifyData("reqGive");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }
        });
    }

    //取消点赞
    public void cancelGive(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("evaluateId", id);
        // Counterpart of reqGive, with the same key and the same tag-only result.
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/douyinCourseRelated/cancelEvaluateLike", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String request) {
                model.notifyData("cancelGive");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }
        });
    }

    //获取 评论标签
    public void reqEvaluateLabel(String id) {
        Map<String, Object> map = new HashMap<>();
        // The argument is sent as labelType, not as an item id.
        map.put("labelType", id);
        Type type = new TypeToken<List<ResultListBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/douyinCourseRelated/getEvaluateLabel", map, type, new LangHttpInterface<List<ResultListBean>>() {
            @Override
            public void success(List<ResultListBean> request) {
                // Replaces the stored label list with the reply.
                model.setResult(request);
                model.notifyData("reqEvaluateLabel");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }
        });
    }

    //举报评论
    public void commitReport(String id, String reason, String labId) {
        Map<String, Object> map = new HashMap<>();
        // Keys are sent exactly as spelled here: evaluaId, and labID with a capital D. This
        // differs from the labId key used by getLabelDetails.
        map.put("evaluaId", id);
        map.put("reason", reason);
        map.put("labID", labId);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/douyinCourseRelated/savaEvaluateReport", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String request) {
                model.notifyData("commitReport");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }
        });
    }

    //提交 评论 结果
    public void commitResult(String labId, String text, String madId) {
        Map<String, Object> map = new HashMap<>();
        // Keys labID, evaluate and madID differ in case from the madId and labId keys of
        // getLabelDetails.
        map.put("labID", labId);
        map.put("evaluate", text);
        map.put("madID", madId);
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/douyinCourseRelated/savaOrUpdateEvaluate", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String request) {
                model.notifyData("commitResult");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }
        });
    }

    /**
     * Reports watch progress for one video. For example, reqLook(1, 30, "v1", 0) sends three
     * fields. Calling it with totalTime 120 also sends lookFinallyTime 120.
     */
    public void reqLook(int lookStatus, long time, String videoId, long totalTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("lookStatus", lookStatus);
        map.put("lookTime", time);
        map.put("videoId", videoId);
        // A totalTime of zero means the field is left out of the request entirely.
        if (totalTime != 0) {
            map.put("lookFinallyTime", totalTime);
        }
        BBCHttpUtil.postHttp(activity, "/yxrweb/douyin/douyinCourseRelated/savaOrUpdateVideoLook", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String request) {
                model.notifyData("reqLook");
            }

            @Override
            public void fail() {
                model.notifyData("Error");
            }

            @Override
            public void empty() {
                model.notifyData("Error");
            }

            @Override
            public void error() {
                model.notifyData("Error");
            }
        });
    }

    public void reqHotGoods() {
        Map<String, Object> map = new HashMap<>();
        map.put("sort", "hot");
        // Always asks for page 1 and leaves the shared pageIndex of reqAllCourse and
        // getLabelDetails untouched.
        map.put("pageNum", 1);
        Type type = new TypeToken<BasePage<GoodBean>>() {
        }.getType();
        // Unlike the other requests, this one uses getHttp, and its reply is parsed as a BasePage
        // of goods.
        BBCHttpUtil.getHttp(activity, "/yxrweb/core/queryHotIndexGoods", map, type, new LangHttpInterface<BasePage<GoodBean>>() {
            @Override
            public void success(BasePage<GoodBean> request) {
                // Only the first good is kept. A null or empty page leaves the earlier good in
                // place, but reqHotGoods is still notified.
                if (request.getList() != null && request.getList().size() > 0) {
                    model.setGoodBean(request.getList().get(0));
                }
                model.notifyData("reqHotGoods");
            }

            // Failures here send no tag, so listeners waiting on reqHotGoods get no signal.
            @Override
            public void fail() {
            }

            @Override
            public void empty() {
            }

            @Override
            public void error() {
            }
        });
    }

    /**
     * Left empty; this presenter sets up no model state of its own.
     */
    @Override
    public void initModel() {

    }
}
