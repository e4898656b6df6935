/*
 * Holds the addresses the app talks to as static strings: host URLs, page routes with their query
 * strings, and API endpoint paths, grouped under banners by feature such as sign-in, user info,
 * real-name checks, orders, goods, coupons and agreements. Nothing here builds a URL, and each
 * path starts with a slash and carries no host, so it is used joined to a host. NetworkRequest
 * reads MyToken as the storage key for the DOUTOKEN header and appends SignKey before hashing the
 * request signature. Most fields are final; HOST, IFREVIEW and MyToken are not.
 */
package com.nn.videoshop.util.http;

/**
 * Has only static fields, so it is read without an instance.
 */
public class ApiUtil {

    /**
     * Not final, so it can be reassigned at runtime. Its starting value equals HOST_PRE and
     * HOST_RES, so all three start out equal, while HOST_TEST differs in both host name and scheme
     * because it uses plain http.
     */
    public static String  HOST = "https://api.shop.example";
    /**
     * This is a boxed Boolean with no initializer, so it starts as null. Reading it where a
     * primitive boolean is expected throws NullPointerException until something assigns it.
     */
    public static Boolean IFREVIEW;
    public static final String HOST_PRE = "https://api.shop.example";
    public static final String HOST_TEST = "http://testapi.shop.example";
    public static final String  ShareLink = "/yxrweb/core/share/detail";
    /**
     * These two routes have no /yxrweb prefix, and each carries a title query parameter with the
     * display text written directly into the string.
     */
    public static final String protocl_Agreement_User = "/userAgreement?title=用户协议";
    public static final String protocl_Agreement_Secret = "/privacyAgreement?title=隐私政策";




    public static final String HOST_RES = "https://api.shop.example";

    /**
     * The H5_ constants are page routes rather than /yxrweb endpoints, and most of them embed
     * their own query string with a title.
     */
    public static final String H5_Curriculum_SXY = "/douyin/buypage?isApp=0&title=课程";
    public static final String H5_userProtocol = "/shop/protocol/userProtocol?isApp=0&title=消费者服务协议";
    /**
     * Ends in userGrade= with no value, so a grade has to be appended to the end of the string
     * before use. H5_protocolDetail, H5_EXAMINATION_SXY, H5_PJ_DETAIL and H5_ARTICLE_SXY end the
     * same way with id= or examId=.
     */
    public static final String H5_protocolAgree = "/shop/protocol/protocolAgree?haveClose=1&isApp=0&title=签订协议&userGrade=";
    public static final String H5_protocolDetail = "/shop/protocol/protocolDetail?haveClose=1&title=协议详情&isApp=0&ifHaveSave=1&id=";
    /**
     * The query opens with ?&, so an empty pair comes before title. H5_EXAMINATION_SXY,
     * GET_OPERATION_STEPS and H5_ARTICLE_SXY have the same shape.
     */
    public static final String H5_YOUHUIQUANSHUOMING = "/billing/couponRule?&title=使用说明";
    public static final String H5_EXAMINATION_SXY = "/douyin/examMain?&title=考试&examId="; //考试接口

    public static final String H5_HOME_SXY = "/douyin/academy?isApp=0";
    public static final String H5_PJ_DETAIL = "/comment/commentDetail?isApp=0&title=评价详情&miniPro=1&id=";



    /**
     * Unlike the other H5_ entries, this route carries no query string at all.
     */
    public static final String H5_practice= "/pages/exam/exam";

    /**
     * Not a token but the key under which NetworkRequest looks the token up before each POST.
     * Because it is not final, reassigning it changes which stored value is sent as the DOUTOKEN
     * header.
     */
    public static String MyToken = "token";
    /**
     * NetworkRequest.getFormBody appends this to the string from BBCUtil.getMapStringAscii and
     * hashes the result with MD5, so changing it changes every sign value sent.
     */
    public static final String SignKey = "YOUR_SIGN_KEY";

    /**
     * This is the same path as REQ_HOME_THEME, so both names reach one endpoint, and editing only
     * one of them would split calls that now go to the same place.
     */
    public static final String REQ_BANNER_LIST = "/yxrweb/goods/theme/findThemeListByType";  //获取轮播文章
    public static final String REQ_VIDEO_TAB = "/yxrweb/douyin/douyinCourseRelated/queryCourseTags";
    public static final String REQ_HOT_ARTICLE = "/yxrweb/douYin/getPopMaterial";
    public static final String REQ_HOT_EXAMINATION = "/yxrweb/douYin/exam/getExamSubjectList";  //热门考试
    public static final String REQ_COURSE_DETAILS = "/yxrweb/douyin/douyinCourseRelated/getMaterialLabelEval";  //课程详情
    public static final String REQ_EVALUATE_LABEL = "/yxrweb/douyin/douyinCourseRelated/getEvaluateLabel";
    public static final String GET_LABEL_DETAILS = "/yxrweb/douyin/douyinCourseRelated/queryEvaluatePage";  //评价标签详情接口
    public static final String COMMIT_RESULT = "/yxrweb/douyin/douyinCourseRelated/savaOrUpdateEvaluate";
    public static final String COMMIT_REPORT = "/yxrweb/douyin/douyinCourseRelated/savaEvaluateReport";  //评价标签->点赞举报接口
    public static final String REQ_SAVE_REPORT = "/yxrweb/goodsComment/saveCommentReport";
    public static final String REQ_LOOK = "/yxrweb/douyin/douyinCourseRelated/savaOrUpdateVideoLook";  //视频查看情况
    public static final String REQ_SHARE_ADLIST = "/yxrweb/douYin/getAdvListApp";  //视频分享广告
    public static final String REQ_GIVE = "/yxrweb/douyin/douyinCourseRelated/saveEvaluateLike";  //课程详情点赞
    public static final String REQ_EVALUATE_LIKE = "/yxrweb/goodsComment/commentGiveLike";  //评价列表点赞
    public static final String CANCEL_GIVE = "/yxrweb/douyin/douyinCourseRelated/cancelEvaluateLike";  //取消点赞
    public static final String REQ_ALL_COURSE = "/yxrweb/douyin/douyinCourseRelated/queryListMemberMat";  //所有视频
    public static final String REQ_OFFICIAL_SOURCE = "/yxrweb/douyin/douyinCourseRelated/checkOfficialCourses";
    public static final String REQ_TEAM_NEW = "/yxrweb/user/getMyTeam";
    public static final String REQ_PLTAG_LIST = "/yxrweb/goodsTag/queryGoodsTagList";
    public static final String REQ_SPCIALLIST = "/yxrweb/querySpcialListByPager";  //查询近期会议接口，获取轮播图  近期推荐列表接口
    public static final String REQ_HOME_HOT = "/yxrweb/core/queryHotIndexGoods";
    public static final String REQ_HOME_THEME = "/yxrweb/goods/theme/findThemeListByType";  //获取主题数据（精品商家  商学院）
    public static final String REQ_SOLRBYPARAM = "/yxrweb/goods/queryEsByParam";  //搜索搜素
    public static final String REQ_GIFTSKU_LIST = "/yxrweb/goods/fingGiveGoods";

    /****************************注册登录***************************/
    public static final String REQ_SMS_CODE = "/yxrweb/user/sendSms";  //获取验证码
    public static final String REQ_CODE_LOGIN = "/yxrweb/douYin/uesr/userregister";  //注册代理，验证码登录
    public static final String REQ_USER_INFO = "/yxrweb/douYin/uesr/getDyUserInfo";  //获取用户信息
    public static final String REQ_RADOME_CODE = "/yxrweb/douYin/uesr/getUserInfoByRandomCode";  //随机获取代理
    public static final String REQ_MOIDY_INFO = "/yxrweb/douYin/uesr/moidyfyInfo";  //获取积分 等级信息 修改昵称等信息
    public static final String REQ_CHANGE_PHONE1 = "/yxrweb/douYin/uesr/oldphoneverifica";
    /**
     * Holds the same path as REQ_MOIDY_INFO, so both constants reach one endpoint.
     */
    public static final String REQ_CHANGE_PHONE2 = "/yxrweb/douYin/uesr/moidyfyInfo";
    public static final String REQ_LOGIN_CHECKSMS = "/yxrweb/douYin/uesr/checkSms";
    public static final String REQ_LOGOUT = "/yxrweb/douYin/uesr/logout";  //用户注销
    public static final String REQ_DANCEALLTION = "/yxrweb/user/userCancel";  //用户注销
    public static final String REQ_DANCEALLTION_CONTENT = "/yxrweb/user/userCancelInit";  //用户注销
    /**
     * This is the same path as REQ_VirtualConfig further down.
     */
    public static final String REQ_OPEN_DATE = "/yxrweb/userVirtual/ifShowVirtual";  //开业时间
    public static final String REQ_NEWSCENTER = "/yxrweb/userMessage/getMessage";  //消息中心
    public static final String REQ_NEWSCENTER_LIST = "/yxrweb/userMessage/getMessageDetail";  //消息中心详情
    public static final String REQ_NEWS_READ = "/yxrweb/userMessage/setMessageStatusByType";  //消息中心通知已读
    public static final String REQ_EVALUATE_TAG = "/yxrweb/goodsComment/getTagNames";  //获取评价标签
    public static final String REQ_EVALUATE_COUNT = "/yxrweb/goodsComment/getCommentCount";  //评价数量
    public static final String REQ_FIRST_THREE_EVALUATE = "/yxrweb/goodsComment/getGoodsComment";  //获取前三条评论
    public static final String REQ_ALL_EVALUATE = "/yxrweb/goodsComment/getGoodsCommentAllPage";  //获取所有评论,根据商品ID
    public static final String REQ_checkPopProtocol = "/yxrweb/user/protocol/checkPopProtocol";  //协议弹窗
    public static final String REQ_TradeWarehouseBilllog = "/yxrweb/trade/warehouse/findTradeWarehouseBilllog";  //账单流水接口  鉴权
    public static final String REQ_getAllBanks = "/yxrweb/userWithDraw/getAllBanks";  //银行卡列表
    public static final String REQ_TradeQuery = "/yxrweb/trade/sure/tradeOrderQuery";  //快捷支付交易查询
    public static final String POST_SAFECODE_PAY = "/yxrweb/trade/sure/paySystemCachAmount";  //安全码获取参数
    public static final String REQ_warehouse_findPager = "/yxrweb/trade/warehouse/findPager";  //视频的商品列表
    public static final String reqTradeWarehouseTotalPrice = "/yxrweb/trade/warehouse/getTradeWarehouseTotalPrice";
    public static final String REQ_bindDebitCard = "/yxrweb/userWithDraw/bindDebitCard";  //银行卡绑定
    public static final String REQ_TRADE_MYCONPON = "/yxrweb/coupon/getTradeMyConpou";  //我的优惠券
    public static final String SEND_SMSFORPAY = "/yxrweb/trade/sure/sendSmsForPay";  //下单短信验证码
    public static final String REQ_findStateCountMap = "/yxrweb/user/protocol/findStateCountMap"; //获取协议签署的信息
    public static final String REQ_checkIfPayForOther = "/yxrweb/trade/checkIfPayForOther";
    public static final String REQ_VirtualConfig = "/yxrweb/userVirtual/ifShowVirtual";  //虚拟页
    public static final String REQ_SEARCH_GOOD_NAME = "/yxrweb/trade/warehouse/searchTradeWarehouseByGoodsName";  // 搜索商品名字
    public static final String REQ_findUserComment = "/yxrweb/goodsComment/getGoodsCommentByUserIdAndTradeId";  // 评论页面数据

    public static final String REQ_OSS_TOKEN = "/yxrweb/upload/getOssStsToken";
    public static final String REQ_saveBatchForTrade = "/yxrweb/goodsComment/saveGoodsComment";
    public static final String REQ_REMARKS= "/yxrweb/user/updateUserRemarkName";  //修改备注名

    /****************************用户信息***************************/
    public static final String REQ_UPDATE_INFO = "/yxrweb/base/queryCoreSysVer";
    public static final String REQ_PARENT_USER_INFO = "/yxrweb/user/getparentuserinfo";
    public static final String REQ_USER = "/yxrweb/user/getUserAccountByMobile";
    public static final String REQ_PAR_CODE = "/yxrweb/base/getParCode";  //获取默认关联的邀请码
    public static final String REQ_GIVE_COUPON = "/yxrweb/user/giveCouponToOther";  //转赠优惠券
    public static final String UP_MINE_HEADIMG = "/yxrweb/upload/uploadFile";
    public static final String REQ_PROTOCOL_LIST = "/yxrweb/user/protocol/findByPage";  // 协议列表
    public static final String REQ_AGENT_DETAILS = "/yxrweb/user/getMyTeamDetailPage";  // 团队列表 成员列表

    /****************************实名认证***************************/
    public static final String REQ_USERIDCARD_LISt = "/yxrweb/idcard/getUserIdcard";
    public static final String UPDATE_UserIdcard= "/yxrweb/idcard/updateUserIdcard";
    public static final String REQ_CHECKID_CARDIMG = "/yxrweb/idcard/checkIdCardImg";
    //新增实名信息
    public static final String INSERT_USERIDCARD = "/yxrweb/idcard/insertUserIdcard";

    //获取余额/提现明细列表(按月查询)
    public static final String INCOME_DATA = "/yxrweb/user/detail/getUserEaringPreListGroup";
    public static final String INCOME_DATA_DETIAL_LIST = "/yxrweb/user/detail/getUserEaringPreList";
    public static final String Balance_Data_Detail_List = "/yxrweb/user/bill/findByPage";
    public static final String POST_PAY_WX = "/yxrweb/trade/sure/queryIfMinProgramPay"; //检查支付是否是小程序支付


    /****************************订单  ***************************/
    public static final String REQ_ORDERTOPAY = "/yxrweb/trade/sure/queryToPay";  //结算信息
    /**
     * Shares the trailing note of REQ_ORDERTOPAY but is a different path, queryBaseData rather
     * than queryToPay.
     */
    public static final String GET_INFO_BY_SETTLEMENT = "/yxrweb/trade/sure/queryBaseData";  //结算信息
    public static final String CREATE_ORDER = "/yxrweb/trade/sure/createTrade";
    public static final String POST_PAY = "/yxrweb/payment/getPrePayDetail";
    public static final String REQ_ORDER_COUNT = "/yxrweb/trade/findTradeCount";  //通过交易状态查询 待支付 待发货 待收货数量
    public static final String REQ_ORDER_IFVIP = "/yxrweb/trade/sure/getIfVipOrder";  //通过订单接口，获取开通的vip信息
    public static final String CANCLE_ORDER_BY_NO = "/yxrweb/trade/cancleTrade";  //根据订单号取消订单
    public static final String DELETE_ORDER_BY_NO = "/yxrweb/trade/delTrade";  //根据订单号删除订单
    public static final String GET_ORDER_INFO_BY_NO = "/yxrweb/trade/queryDetailByTradeId";  //根据订单号获取交易详情
    public static final String RE_DELIVER_GOODS = "/yxrweb/trade/sure/createSndTrade";  //再次购买 再次发货

    public static final String GET_ORDER_LIST_BY_STATUS = "/yxrweb/trade/queryPageTrade";  //通过交易状态查询交易列表

    /****************************商品  ***************************/
    public static final String GET_PRODUCT_INFO = "/yxrweb/goods/queryGodosDetail";  //获取商品详情

    public static final String REQ_BREAKUP = "/yxrweb/trade/getTradeIsBreakUp";
    /**
     * GET_OPERATION_STEPS and H5_ARTICLE_SXY are page routes like the H5_ constants, and they lack
     * the /yxrweb prefix that the endpoints around them have.
     */
    public static final String GET_OPERATION_STEPS = "/douyin/procedure?&title=操作步骤";
    public static final String H5_ARTICLE_SXY = "/douyin/courseInfo?&title=文章详情&id="; //文章详情

    /****************************优惠券  ***************************/
    public static final String EXCHANGE_COUPON = "/yxrweb/coupon/takeConpouByCode"; //优惠券兑换
    /**
     * GET_COUPON_LIST (getMyConpou) and REQ_TRADE_MYCONPON (getTradeMyConpou) are different
     * endpoints that carry the same trailing note.
     */
    public static final String GET_COUPON_LIST = "/yxrweb/coupon/getMyConpou";  //我的优惠券
    /**
     * getCouponsForBuy points at queryTradeCanUserCoupons, so its field name and its path segment
     * differ, while countCouponsForBuy matches its path.
     */
    public static final String countCouponsForBuy = "/yxrweb/coupon/countCouponsForBuy";  //获取可用优惠券数量
    public static final String getCouponsForBuy = "/yxrweb/coupon/queryTradeCanUserCoupons";  //可用优惠列表列表

    /****************************协议下载  ***************************/
    public static final String getAmount = "/yxrweb/trade/sure/getAmount";  //获取协议下载的价格


    /**
     *电子协议确认
     */
    public static final String CHECK_PAY_PROTOCL = "/yxrweb/user/detail/checkPayProtocl";


}
