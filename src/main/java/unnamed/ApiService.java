/*
 * Declares the app's HTTP endpoints for Retrofit. Each abstract method maps one relative path and
 * HTTP verb to an rx Observable of a response bean. A caller gets an implementation from a
 * Retrofit instance and subscribes to the returned Observable. The request runs on subscription
 * and ends with one parsed bean or an error. Every method forwards a requestTime and a sign, and
 * most also forward a token, so callers compute these before each call. Several paths are declared
 * more than once with different parameter sets or result beans, so one server response can feed
 * several bean shapes.
 */
package unnamed;

import rx.Observable;
import com.obvevo.kywl.bean.MyQiuzhukaBean;
import com.obvevo.kywl.bean.QNTokenBean;
import com.obvevo.kywl.bean.ResultBean;
import com.obvevo.kywl.bean.SeekHelpQuestionListBean;
import com.obvevo.kywl.bean.love.AIBean;
import com.obvevo.kywl.bean.love.AIMentorDetailsBean;
import com.obvevo.kywl.bean.love.ActualBean;
import com.obvevo.kywl.bean.love.ActualCatsBean;
import com.obvevo.kywl.bean.love.ActualDetailBean;
import com.obvevo.kywl.bean.love.AliPayBean;
import com.obvevo.kywl.bean.love.ArticlesListBean;
import com.obvevo.kywl.bean.love.AskBean;
import com.obvevo.kywl.bean.love.AstroDetailBean;
import com.obvevo.kywl.bean.love.AstroYunshiBean;
import com.obvevo.kywl.bean.love.BaikeCollectBean;
import com.obvevo.kywl.bean.love.BaikeLoveStageBean;
import com.obvevo.kywl.bean.love.BaikeOrStageBean;
import com.obvevo.kywl.bean.love.BloodBean;
import com.obvevo.kywl.bean.love.CaogaoAndLiuyanBean;
import com.obvevo.kywl.bean.love.CaogaoBean;
import com.obvevo.kywl.bean.love.CheckingBean;
import com.obvevo.kywl.bean.love.ChuanShengTongBean;
import com.obvevo.kywl.bean.love.CollectBean;
import com.obvevo.kywl.bean.love.CollectBean4;
import com.obvevo.kywl.bean.love.CommentListBean;
import com.obvevo.kywl.bean.love.CouponListBean;
import com.obvevo.kywl.bean.love.CouponListRemindBean;
import com.obvevo.kywl.bean.love.CoverPicBean;
import com.obvevo.kywl.bean.love.DynamicBean;
import com.obvevo.kywl.bean.love.ExpressionBean;
import com.obvevo.kywl.bean.love.ExpressionCatsLevel2Bean;
import com.obvevo.kywl.bean.love.ExpressionDetailsBean;
import com.obvevo.kywl.bean.love.FansBean;
import com.obvevo.kywl.bean.love.GC_DynamicDetailsBean;
import com.obvevo.kywl.bean.love.HistoryOrderBean;
import com.obvevo.kywl.bean.love.HomeBean;
import com.obvevo.kywl.bean.love.HotSearchBean;
import com.obvevo.kywl.bean.love.HotTopicBean;
import com.obvevo.kywl.bean.love.HuashuCatsBean;
import com.obvevo.kywl.bean.love.HuashuShequBean;
import com.obvevo.kywl.bean.love.HudongNewsBean;
import com.obvevo.kywl.bean.love.IncomeBean;
import com.obvevo.kywl.bean.love.InfoBean;
import com.obvevo.kywl.bean.love.IsHasResultBean;
import com.obvevo.kywl.bean.love.JieTouBean;
import com.obvevo.kywl.bean.love.JingXuanBean;
import com.obvevo.kywl.bean.love.KnowleageBean;
import com.obvevo.kywl.bean.love.LianAiAndJiexiBean;
import com.obvevo.kywl.bean.love.LoginBean;
import com.obvevo.kywl.bean.love.LoveDemoBean;
import com.obvevo.kywl.bean.love.LoveMijiBean;
import com.obvevo.kywl.bean.love.MessageBean;
import com.obvevo.kywl.bean.love.MiZuanListBean;
import com.obvevo.kywl.bean.love.MiaoZhaoListBean;
import com.obvevo.kywl.bean.love.MiaozhaoDetailsBean;
import com.obvevo.kywl.bean.love.MiaozhaoListBean2;
import com.obvevo.kywl.bean.love.MyAskBean;
import com.obvevo.kywl.bean.love.MyHuashuAskBean;
import com.obvevo.kywl.bean.love.NewAiCatsBean;
import com.obvevo.kywl.bean.love.NewAiDetailsBean;
import com.obvevo.kywl.bean.love.NewPayVipResultBean;
import com.obvevo.kywl.bean.love.OneCatsBean;
import com.obvevo.kywl.bean.love.Oneiromancy2LevelBean;
import com.obvevo.kywl.bean.love.OneiromancyBean;
import com.obvevo.kywl.bean.love.OneiromancyDetailsBean;
import com.obvevo.kywl.bean.love.OneiromancySearchBean;
import com.obvevo.kywl.bean.love.PayBean;
import com.obvevo.kywl.bean.love.PersonalSeekHelpDetailsBean;
import com.obvevo.kywl.bean.love.PingJiaBean;
import com.obvevo.kywl.bean.love.PopupBean;
import com.obvevo.kywl.bean.love.PostSeekHelpBean;
import com.obvevo.kywl.bean.love.QiuzhuInfoBean;
import com.obvevo.kywl.bean.love.QiuzhukaQuestionDetailsBean;
import com.obvevo.kywl.bean.love.QuestionDetailsBean;
import com.obvevo.kywl.bean.love.QuestionsBean;
import com.obvevo.kywl.bean.love.RankBean;
import com.obvevo.kywl.bean.love.RechargeBean;
import com.obvevo.kywl.bean.love.RegisterNewBean;
import com.obvevo.kywl.bean.love.SearchBean;
import com.obvevo.kywl.bean.love.SeekHelpBean;
import com.obvevo.kywl.bean.love.SelectedArticlesBean;
import com.obvevo.kywl.bean.love.TestListBean;
import com.obvevo.kywl.bean.love.TestQuestionBean;
import com.obvevo.kywl.bean.love.TestResultBean;
import com.obvevo.kywl.bean.love.TheBestHotBean;
import com.obvevo.kywl.bean.love.TwoCatsBean;
import com.obvevo.kywl.bean.love.VersionBean;
import com.obvevo.kywl.bean.love.VideoBean;
import com.obvevo.kywl.bean.love.VideoCatsBean;
import com.obvevo.kywl.bean.love.VideoCollectBean;
import com.obvevo.kywl.bean.love.VipPrice2Bean;
import com.obvevo.kywl.bean.love.VipPriceBean;
import com.obvevo.kywl.bean.love.WenzhangDetailsBean;
import com.obvevo.kywl.bean.love.XiangQingBean;
import com.obvevo.kywl.bean.love.XuanShangBean;
import com.obvevo.kywl.bean.love.XueTangBean;
import com.obvevo.kywl.bean.love.YinyuanData;
import com.obvevo.kywl.bean.love.YinyuanListBean;
import com.obvevo.kywl.bean.love.YinyuanOrderBean;
import com.obvevo.kywl.bean.love.Zhanshimian2LevelBean;
import com.obvevo.kywl.bean.love.ZhanshimianBean;
import com.obvevo.kywl.bean.love.ZhanshimianDetailsBean;
import com.obvevo.kywl.bean.love.ZhanshimianListBean;
import com.obvevo.kywl.bean.love.ZhanvCatsBean;
import com.obvevo.kywl.bean.love.ZhanvCollectBean;
import com.obvevo.kywl.bean.music.FmBean;
import com.obvevo.kywl.bean.music.HasBuyRecordBean;
import com.obvevo.kywl.bean.music.KeChengInfoBean;
import com.obvevo.kywl.bean.music.KeChengListBean;
import com.obvevo.kywl.bean.search.BaikeDetailsBean;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Sends phone, password, push client id and device id as query parameters. Because the
     * Observable carries only the parsed body, a non-2xx HTTP status reaches subscribers as
     * onError rather than as a LoginBean.
     */
    @GET("open/getLogin")
    Observable<LoginBean> login(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("userPhone") String userPhone, @Query("pushClientid") String pushClientid,
                              @Query("password") String password, @Query("deviceId") String deviceId);

    /**
     * Like login, it sends no token parameter, so it needs nothing from an earlier session.
     * gChannel and version go out exactly as passed, and a null for either drops that key from the
     * URL.
     */
    @POST("open/recordUser")
    Observable<ResultBean> recordUser(@Query("requestTime") String requestTime, @Query("sign") String sign, @Query("userPhone") String userPhone,
                               @Query("password") String password, @Query("pushClientid") String pushClientid,
                               @Query("deviceId") String deviceId, @Query("gChannel") String gChannel,
                               @Query("version") String version);

    /**
     * Takes only requestTime and sign, so no argument here names which user's name and image come
     * back.
     */
    @GET("open/getNameAndImg")
    Observable<InfoBean> getUserNameAndImage(@Query("requestTime") String requestTime, @Query("sign") String sign);

    /**
     * userPhone comes before requestTime and sign here, unlike login, so argument positions must
     * be checked. type is an int and is therefore always present, even as 0.
     */
    @POST("open/sendMessageNew")
    Observable<ResultBean> sendMessage(@Query("userPhone") String userPhone, @Query("requestTime") String requestTime,
                                    @Query("sign") String sign, @Query("type") int type);

    /**
     * The response is parsed into LoginBean, the same type login returns, so a change to that bean
     * affects both calls.
     */
    @POST("open/forget")
    Observable<LoginBean> resetPassword(@Query("requestTime") String requestTime,
                                      @Query("sign") String sign, @Query("userPhone") String userPhone,
                                      @Query("code") String code, @Query("password") String password);

    /**
     * Sends code and password together with userPhone and parses the reply into RegisterNewBean
     * rather than the shared ResultBean.
     */
    @POST("open/verificationAccount")
    Observable<RegisterNewBean> verifyAccount(@Query("userPhone") String userPhone, @Query("requestTime") String requestTime,
                                  @Query("sign") String sign, @Query("code") String code, @Query("password") String password);

    /**
     * type is an int, so it is always included. The reply is parsed only as the generic
     * ResultBean.
     */
    @GET("open/hot")
    Observable<ResultBean> getHotList(@Query("requestTime") String requestTime,
                               @Query("sign") String sign, @Query("token") String token, @Query("type") int type);

    /**
     * Passing a null gChannel leaves the key out entirely rather than sending an empty value.
     * Callers that need a channel-specific answer must pass a non-null string.
     */
    @POST("open/getVersion")
    Observable<VersionBean> getAppVersion(@Query("requestTime") String requestTime,
                                       @Query("sign") String sign, @Query("gChannel") String gChannel);

    /**
     * Sends gChannel and deviceId without a token. Any counting happens on the server; the client
     * sees only a ResultBean.
     */
    @POST("open/addChannelStatistics")
    Observable<ResultBean> addChannelStatistics(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("gChannel") String gChannel, @Query("deviceId") String deviceId);

    /**
     * The Java parameter named type goes out under the key appType. Both sex and appType are ints
     * and so are always present.
     */
    @GET("open/getPopups")
    Observable<PopupBean> getPopups(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                  @Query("token") String token, @Query("sex") int sex,
                                  @Query("appType") int type);

    /**
     * Needs only requestTime and sign. The CheckingBean reply is the only output.
     */
    @POST("open/getAndroidAudit")
    Observable<CheckingBean> getAndroidAudit(@Query("requestTime") String requestTime, @Query("sign") String sign);

    /**
     * userId fills the {userId} path segment: 42 gives open/quit/42. The time and sign still
     * travel in the query string.
     */
    @GET("open/quit/{userId}")
    Observable<ResultBean> quit(@Path("userId") int userId, @Query("requestTime") String requestTime,
                         @Query("sign") String sign);

    /**
     * Lives under face/ even though it is grouped with the open calls. states is a String and can
     * be omitted by passing null; jtType is an int and cannot be.
     */
    @GET("face/getAdTime")
    Observable<ResultBean> getAdTime(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("token") String token, @Query("states") String states,
                              @Query("jtType") int jtType);

    /**
     * Uses the same testTitleId key as retakeTest, getTestIssues and getTestResult, so one test
     * title id ties these calls together.
     */
    @POST("love/isTest")
    Observable<PingJiaBean> checkTest(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token, @Query("testTitleId") int testTitleId,
                               @Query("isexactType") int isexactType);

    /**
     * name is URL-encoded by Retrofit, so callers pass raw text, including spaces or non-ASCII
     * characters, without escaping it themselves.
     */
    @POST("love/addKeyword")
    Observable<ResultBean> addKeyword(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                   @Query("token") String token, @Query("name") String name);

    /**
     * Sends only the test title id with no answer data. The reply is a plain ResultBean.
     */
    @POST("love/testAnew")
    Observable<ResultBean> retakeTest(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token, @Query("testTitleId") int testTitleId);

    /**
     * sex is an int and is always sent. The NewAiCatsBean reply supplies the class ids that
     * getAiTutorsByClass expects as aiClassId.
     */
    @GET("love/getAiClass")
    Observable<NewAiCatsBean> getAiClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                @Query("token") String token, @Query("sex") int sex);

    /**
     * Pages through tutors without a class filter. page and sex are ints and so always appear in
     * the URL.
     */
    @GET("love/getAiTutor")
    Observable<AIBean> getAiTutors(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                @Query("token") String token, @Query("page") int page, @Query("sex") int sex);

    /**
     * Uses the separate love/getAiTutorNew path and adds aiClassId. Otherwise its parameters match
     * getAiTutors and it parses into the same AIBean.
     */
    @GET("love/getAiTutorNew")
    Observable<AIBean> getAiTutorsByClass(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                   @Query("token") String token, @Query("aiClassId") int aiClassId,
                                   @Query("page") int page, @Query("sex") int sex);

    /**
     * Shares love/getAiTutorDetails and its parameters with getAiTutorDetail. Only the bean the
     * response is parsed into differs, so the server receives identical requests from both, and a
     * change in the response shape affects both beans.
     */
    @GET("love/getAiTutorDetails")
    Observable<NewAiDetailsBean> getNewAiTutorDetail(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("token") String token, @Query("titleId") int titleId);


    /**
     * The same request as getNewAiTutorDetail, parsed instead into AIMentorDetailsBean.
     */
    @GET("love/getAiTutorDetails")
    Observable<AIMentorDetailsBean> getAiTutorDetail(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("token") String token, @Query("titleId") int titleId);

    /**
     * testClassId selects the group and page the slice. Both ints are always sent.
     */
    @GET("love/getTestTitle")
    Observable<TestListBean> getTestTitles(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                               @Query("token") String token, @Query("testClassId") int testClassId, @Query("page") int page);

    /**
     * The Java parameter is named testClassId, but the server receives it under testTitleId, the
     * key checkTest and retakeTest also use.
     */
    @GET("love/getTestIssue")
    Observable<TestQuestionBean> getTestIssues(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                        @Query("token") String token, @Query("testTitleId") int testClassId);

    /**
     * The path string is sent exactly as written. The int named testClassId goes out as
     * testTitleId and the String named page goes out as answer. A null answer drops that key.
     */
    @GET("love/getTestRestul")
    Observable<TestResultBean> getTestResult(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("token") String token, @Query("testTitleId") int testClassId, @Query("answer") String page);

    /**
     * Carries only time, sign and token. The reply arrives in the generic ResultBean.
     */
    @POST("love/getMemberTime")
    Observable<ResultBean> getMemberTime(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("token") String token);

    /**
     * Parsed into VipPriceBean. The ids it yields are the kind buyMember takes as moneyId.
     */
    @POST("love/androidPrice")
    Observable<VipPriceBean> getVipPrice(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("token") String token);

    /**
     * Same three parameters as getVipPrice but a different path, parsed into VipPrice2Bean.
     */
    @POST("love/priceOneiromancy")
    Observable<VipPrice2Bean> getOneiromancyPrice(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("token") String token);

    /**
     * Same parameter set again, parsed into MiZuanListBean.
     */
    @POST("love/priceDiamond")
    Observable<MiZuanListBean> getDiamondPrices(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                         @Query("token") String token);

    /**
     * discountIds is a String here, while clickDiscount sends discountIds as an int. A null String
     * omits the key, but moneyId and articleId are ints and always go out.
     */
    @POST("love/buyMember")
    Observable<NewPayVipResultBean> buyMember(@Query("requestTime") String requestTime,
                               @Query("sign") String sign, @Query("token") String token,
                               @Query("moneyId") int moneyId, @Query("discountIds") String discountIds, @Query("articleId") int articleId);

    /**
     * Shares love/getDiscount with getDiscountByMoney. Without moneyId the request carries only
     * time, sign and token.
     */
    @GET("love/getDiscount")
    Observable<CouponListBean> getDiscounts(@Query("requestTime") String requestTime,
                          @Query("sign") String sign, @Query("token") String token);

    /**
     * Separate path with the same three parameters as getDiscounts, parsed into the same
     * CouponListBean.
     */
    @GET("love/getAnswersDiscount")
    Observable<CouponListBean> getAnswersDiscounts(@Query("requestTime") String requestTime,
                                            @Query("sign") String sign, @Query("token") String token);

    /**
     * The same path as getDiscounts plus moneyId. Because moneyId is an int, it is always sent, so
     * this variant can never produce the unfiltered request.
     */
    @GET("love/getDiscount")
    Observable<CouponListBean> getDiscountByMoney(@Query("requestTime") String requestTime,
                                                    @Query("sign") String sign, @Query("token") String token,
                                                    @Query("moneyId") int moneyId);

    /**
     * Sends discountIds as an int, so only one id fits per call, unlike the String form buyMember
     * accepts.
     */
    @POST("love/clickDiscount")
    Observable<ResultBean> clickDiscount(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                  @Query("token") String token, @Query("discountIds") int discountIds);

    /**
     * The path string is sent exactly as written, so it stays love/useDiscoint even though the
     * method is named useDiscount. Changing it changes the request URL.
     */
    @POST("love/useDiscoint")
    Observable<ResultBean> useDiscount(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                      @Query("token") String token, @Query("discountId") int discountId);

    /**
     * Parsed into CouponListRemindBean instead of CouponListBean, though it takes the same three
     * parameters as getDiscounts.
     */
    @GET("love/getRemind")
    Observable<CouponListRemindBean> getRemindCoupons(@Query("requestTime") String requestTime,
                                              @Query("sign") String sign, @Query("token") String token);

    /**
     * token is the first argument and requestTime the third, the reverse of most love/ calls, so
     * positions must be checked at call sites.
     */
    @POST("social/setRod")
    Observable<ResultBean> setRod(@Query("token") String token,
                            @Query("sign") String sign, @Query("requestTime") String requestTime,
                            @Query("quizId") int quizId, @Query("userId") int userId);

    /**
     * answer is URL-encoded by Retrofit. A null answer removes the key while quizId is still sent.
     */
    @POST("social/setAnswer")
    Observable<ResultBean> setAnswer(@Query("token") String token,
                               @Query("sign") String sign, @Query("requestTime") String requestTime,
                               @Query("quizId") int quizId, @Query("answer") String answer);


    /**
     * Takes no paging argument, so the whole RankBean comes back in one response.
     */
    @GET("social/getRanking")
    Observable<RankBean> getRanking(@Query("token") String token,
                          @Query("sign") String sign, @Query("requestTime") String requestTime);

    /**
     * quizId and page are ints and always sent. Paging starts from whatever value the caller
     * passes, with no default.
     */
    @GET("social/getQuizDetails")
    Observable<QuestionDetailsBean> getQuizDetails(@Query("token") String token,
                             @Query("sign") String sign, @Query("requestTime") String requestTime,
                             @Query("quizId") int quizId, @Query("page") int page);

    /**
     * Only page varies between calls. The IncomeBean reply is parsed per page.
     */
    @GET("social/getMyReward")
    Observable<IncomeBean> getMyRewards(@Query("token") String token,
                             @Query("sign") String sign, @Query("requestTime") String requestTime,
                                 @Query("page") int page);

    /**
     * The HuashuCatsBean reply provides the classId values that getRewardsByClass, getRewards and
     * postIssue send.
     */
    @GET("social/getSocialClass")
    Observable<HuashuCatsBean> getSocialClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                         @Query("token") String token);

    /**
     * Combines the int userId with a String uuid. A null uuid or content drops that key while
     * userId is still sent.
     */
    @POST("social/setComment")
    Observable<ResultBean> setComment(@Query("token") String token,
                                @Query("sign") String sign, @Query("requestTime") String requestTime,
                                @Query("userId") int userId, @Query("uuid") String uuid, @Query("content") String content);

    /**
     * Identifies the target only by the uuid String, which is omitted entirely if null.
     */
    @POST("social/giveAReward")
    Observable<ResultBean> giveReward(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                @Query("token") String token, @Query("uuid") String uuid);

    /**
     * The String bound to quiz (Java name title) is dropped when null. With a null title this
     * sends the same query keys and values as getRewards for the same classId and page.
     */
    @GET("social/getReward")
    Observable<HuashuShequBean> getRewardsByClass(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("token") String token, @Query("classId") int classId,
                                           @Query("quiz") String title, @Query("page") int page);

    /**
     * The same path and bean as getRewardsByClass but without quiz, so it can never send a quiz
     * filter.
     */
    @GET("social/getReward")
    Observable<HuashuShequBean> getRewards(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                    @Query("token") String token, @Query("classId") int classId,
                                    @Query("page") int page);

    /**
     * Same path again with no classId and with token first. The reply is parsed into XuanShangBean
     * instead of HuashuShequBean.
     */
    @GET("social/getReward")
    Observable<XuanShangBean> getRewardList(@Query("token") String token, @Query("sign") String sign,
                                     @Query("requestTime") String requestTime, @Query("page") int page);

    /**
     * Shares social/getMyQuiz with getMyQuestions. The two differ only in argument order and in
     * parsing into MyHuashuAskBean versus MyAskBean.
     */
    @GET("social/getMyQuiz")
    Observable<MyHuashuAskBean> getMySocialQuestions(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                              @Query("token") String token, @Query("page") int page);

    /**
     * Shares social/getMyAnswer with getMyAnswers and parses the same reply type as
     * getMySocialQuestions.
     */
    @GET("social/getMyAnswer")
    Observable<MyHuashuAskBean> getMySocialAnswers(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                              @Query("token") String token, @Query("page") int page);

    /**
     * The same request as getMySocialQuestions with token passed first, parsed into MyAskBean.
     */
    @GET("social/getMyQuiz")
    Observable<MyAskBean> getMyQuestions(@Query("token") String token,
                                    @Query("sign") String sign, @Query("requestTime") String requestTime,
                                    @Query("page") int page);

    /**
     * The same request as getMySocialAnswers with token passed first, parsed into MyAskBean.
     */
    @GET("social/getMyAnswer")
    Observable<MyAskBean> getMyAnswers(@Query("token") String token,
                                @Query("sign") String sign, @Query("requestTime") String requestTime,
                                @Query("page") int page);

    /**
     * Shares social/setIssue with postRewardIssue but omits reward, endTime and discountId. The
     * server sees no reward keys at all from this call.
     */
    @POST("social/setIssue")
    Observable<ResultBean> postIssue(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                @Query("token") String token, @Query("quiz") String quiz,
                                @Query("describe") String describe, @Query("classId") int classId);

    /**
     * Adds reward and endTime as Strings and discountId as an int. A null reward or endTime drops
     * those keys, but discountId always goes out, including 0.
     */
    @POST("social/setIssue")
    Observable<ResultBean> postRewardIssue(@Query("token") String token, @Query("sign") String sign,
                                @Query("requestTime") String requestTime, @Query("quiz") String quiz,
                              @Query("describe") String describe, @Query("reward") String reward,
                              @Query("endTime") String endTime, @Query("discountId") int discountId,
                              @Query("classId") int classId);

    /**
     * Sends image, name, signature and backdrop together. Any of the four passed as null is left
     * out of the URL rather than sent as an empty value.
     */
    @POST("gUser/upMessage")
    Observable<ResultBean> updateProfile(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                   @Query("token") String token, @Query("userImg") String userImg,
                                       @Query("userName") String userName, @Query("signature") String signature,
                                       @Query("userBackdrop") String userBackdrop);

    /**
     * Shares gUser/upMessage with updateProfile but sends userSex instead of signature and
     * userBackdrop. Those two keys are therefore absent from this request.
     */
    @POST("gUser/upMessage")
    Observable<ResultBean> updateUserSex(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                   @Query("token") String token, @Query("userImg") String userImg,
                                       @Query("userName") String userName, @Query("userSex") String userSex);
    /**
     * Shares gUser/msgList with getHistoryOrders. This variant adds the int msgType, so it is
     * always filtered by a message type.
     */
    @POST("gUser/msgList")
    Observable<RechargeBean> getMessageList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                         @Query("token") String token, @Query("msgType") int msgType, @Query("page") int page);
    /**
     * The same path without msgType, parsed into HistoryOrderBean. It is the only way here to send
     * the request with no msgType key.
     */
    @POST("gUser/msgList")
    Observable<HistoryOrderBean> getHistoryOrders(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                     @Query("token") String token, @Query("page") int page);

    /**
     * Identical path, verb and parameters to addUserIssue. The two differ only in method name and
     * argument layout.
     */
    @POST("gUser/addUserIssue")
    Observable<ResultBean> submitUserIssue(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                 @Query("token") String token, @Query("issueContent") String issueContent,
                                    @Query("sex") int sex);
    /**
     * The same request as submitUserIssue. Either method produces the same URL for the same
     * values.
     */
    @POST("gUser/addUserIssue")
    Observable<ResultBean> addUserIssue(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                     @Query("token") String token, @Query("issueContent") String issueContent,
                                 @Query("sex") int sex);

    /**
     * content and phone are URL-encoded. A null phone omits the key while content is still sent.
     */
    @POST("gUser/feedback")
    Observable<ResultBean> submitFeedback(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                @Query("token") String token, @Query("content") String content,
                                   @Query("phone") String phone);

    /**
     * token comes first in this signature. Only page varies between calls.
     */
    @GET("gUser/getUserMsg")
    Observable<MessageBean> getUserMessages(@Query("token") String token, @Query("sign") String sign,
                                          @Query("requestTime") String requestTime, @Query("page") int page);

    /**
     * Sends both userPhone and password along with the token, all as query parameters.
     */
    @POST("gUser/logoutAccount")
    Observable<ResultBean> logoutAccount(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                       @Query("token") String token, @Query("userPhone") String userPhone,
                                  @Query("password") String password);

    /**
     * Shares gUser/getIssue with getIssueListByType but never sends notType, and parses into
     * QuestionsBean.
     */
    @GET("gUser/getIssue")
    Observable<QuestionsBean> getIssueList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                  @Query("token") String token, @Query("page") int page);

    /**
     * Adds the int notType, so this form always includes it, and parses into AskBean instead.
     */
    @GET("gUser/getIssue")
    Observable<AskBean> getIssueListByType(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                    @Query("token") String token, @Query("notType") int notType, @Query("page") int page);

    /**
     * ids is a single int, so each call carries one id.
     */
    @POST("gUser/delIssue")
    Observable<ResultBean> deleteIssue(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                @Query("token") String token, @Query("ids") int ids);

    /**
     * Paths under dynameic/ are sent with that spelling exactly. image, videoUrl and address are
     * Strings that vanish from the URL when null, while topicId and isVisible are always present.
     */
    @POST("dynameic/addDynameic")
    Observable<ResultBean> addDynamic(@Query("token") String token,
                             @Query("sign") String sign, @Query("requestTime") String requestTime,
                             @Query("topicId") int topicId, @Query("content") String content,
                             @Query("image") String image, @Query("videoUrl") String video,
                             @Query("address") String address, @Query("isVisible") int visible);

    /**
     * dynamicId identifies the post and page pages the attached content. Both are always sent.
     */
    @GET("dynameic/getDynamicDetails")
    Observable<GC_DynamicDetailsBean> getDynamicDetails(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                                 @Query("token") String token, @Query("dynamicId") int dynamicId,
                                                 @Query("page") int page);

    /**
     * Parsed into HudongNewsBean, the same type setDynamicPrivacy returns.
     */
    @GET("dynameic/getInform")
    Observable<HudongNewsBean> getInformList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                              @Query("token") String token, @Query("page") int page);

    /**
     * Sends the int dynamicId and isVisible, the same isVisible key addDynamic uses. The reply is
     * parsed as HudongNewsBean.
     */
    @POST("dynameic/dynamicPrivacy")
    Observable<HudongNewsBean> setDynamicPrivacy(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                       @Query("token") String token, @Query("dynamicId") int dynamicId, @Query("isVisible") int isVisible);

    /**
     * commentId is an int here, while addComment sends commentId as a long.
     */
    @GET("dynameic/getCommentDetails")
    Observable<CommentListBean> getCommentList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                             @Query("token") String token, @Query("commentId") int commentId, @Query("page") int page);

    /**
     * Takes no paging argument. The HotTopicBean reply supplies topic ids for addDynamic,
     * getDynamics and addTopicAttention.
     */
    @GET("dynameic/getTopicList")
    Observable<HotTopicBean> getTopicList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                       @Query("token") String token);

    /**
     * attentionType (Java name type) and attentionUserId (Java name userId) are the same keys
     * addAttention sends, plus page.
     */
    @GET("dynameic/getAttention")
    Observable<FansBean> getAttentions(@Query("token") String token, @Query("sign") String sign,
                                @Query("requestTime") String requestTime, @Query("attentionType") int type,
                                @Query("attentionUserId") int userId, @Query("page") int page);

    /**
     * The same keys as getAttentions without page. Every argument except the time, sign and token
     * strings is an int and so always sent.
     */
    @POST("dynameic/addAttention")
    Observable<ResultBean> addAttention(@Query("token") String token, @Query("sign") String sign,
                                 @Query("requestTime") String requestTime, @Query("attentionType") int type,
                                 @Query("attentionUserId") int userId);

    /**
     * The Java parameter named userId goes out under the key topicId.
     */
    @POST("dynameic/addTopicAttention")
    Observable<ResultBean> addTopicAttention(@Query("token") String token, @Query("sign") String sign,
                                @Query("requestTime") String requestTime, @Query("topicId") int userId);

    /**
     * dynamicId is the same key getDynamicDetails and setDynamicPrivacy use for the same kind of
     * id.
     */
    @POST("dynameic/delDynamic")
    Observable<ResultBean> deleteDynamic(@Query("token") String token, @Query("sign") String sign,
                                @Query("requestTime") String requestTime, @Query("dynamicId") int dynamicId);

    /**
     * commentId and revertId are longs, so ids above 2147483647 can be sent here but not to
     * getCommentList, whose commentId is an int. commentText (Java text) is dropped when null.
     */
    @POST("dynameic/addComment")
    Observable<ResultBean> addComment(@Query("token") String token, @Query("sign") String sign,
                                @Query("requestTime") String requestTime, @Query("dynamicId") int dynamicId,
                                @Query("commentText") String text, @Query("commentType") int type,
                                @Query("commentId") long commentId, @Query("revertId") long revertId);


    /**
     * likeId and likeType are both ints, so both are always included.
     */
    @POST("dynameic/like")
    Observable<ResultBean> likeDynamic(@Query("token") String token, @Query("sign") String sign,
                                 @Query("requestTime") String requestTime, @Query("likeId") int likeId,
                                  @Query("likeType") int likeType);

    /**
     * Sends the dynamicId with a content String. A null content omits that key.
     */
    @POST("dynameic/quarterly")
    Observable<ResultBean> quarterlyDynamic(@Query("token") String token, @Query("sign") String sign,
                                  @Query("requestTime") String requestTime, @Query("dynamicId") int dynamicId,
                                     @Query("content") String content);

    /**
     * The four ints dynameicState, topicId, topicType and page are always sent. othersUserId is a
     * long, so the caller must choose a value for every one of them on each call.
     */
    @GET("dynameic/getDynameic")
    Observable<DynamicBean> getDynamics(@Query("requestTime") String requestTime,
                                 @Query("sign") String sign, @Query("token") String token,
                                 @Query("dynameicState") int dynameicState, @Query("topicId") int topicId,
                                 @Query("topicType") int topicType, @Query("othersUserId") long othersUserId,
                                 @Query("page") int page);

    /**
     * The Java parameter pushClientId goes out under the lower-case key pushClientid, the same key
     * login and recordUser use.
     */
    @GET("home/getHome")
    Observable<HomeBean> getHome(@Query("token") String token, @Query("requestTime") String requestTime,
                          @Query("sign") String sign, @Query("pushClientid") String pushClientId,
                          @Query("sex") int sex);
    /**
     * 获取星座详情
     */
    @GET("love/getConstellation")
    Observable<AstroDetailBean> getConstellationDetail(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                             @Query("token") String token, @Query("identification") String constellNameEn);

    /**
     * love/getCollect is declared seven times with the same keys. The server sees only the query
     * values, so which bean shape is parsed depends solely on which method the caller invokes.
     */
    @POST("love/getCollect")
    Observable<CollectBean> getFavorites(@Query("requestTime") String requestTime, @Query("sign") String sign,
                          @Query("token") String token, @Query("collectType") String collectType,
                          @Query("page") int page, @Query("sex") int sex);

    /**
     * The same request as getFavorites, parsed into BaikeCollectBean.
     */
    @POST("love/getCollect")
    Observable<BaikeCollectBean> getBaikeCollect(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                  @Query("token") String token, @Query("collectType") String collectType,
                                  @Query("page") int page, @Query("sex") int sex);

    /**
     * The same request again, parsed into LianAiAndJiexiBean.
     */
    @POST("love/getCollect")
    Observable<LianAiAndJiexiBean> getLianAiCollect(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                  @Query("token") String token, @Query("collectType") String collectType,
                                  @Query("page") int page, @Query("sex") int sex);

    /**
     * The same request again, parsed into ZhanvCollectBean.
     */
    @POST("love/getCollect")
    Observable<ZhanvCollectBean> getZhanvCollect(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                             @Query("token") String token, @Query("collectType") String collectType,
                                             @Query("page") int page, @Query("sex") int sex);

    /**
     * The same request again, parsed into VideoCollectBean.
     */
    @POST("love/getCollect")
    Observable<VideoCollectBean> getVideoCollect(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                          @Query("token") String token, @Query("collectType") String collectType,
                                          @Query("page") int page, @Query("sex") int sex);

    /**
     * collectType is an int here, so 3 produces the same query text as the String "3" in the other
     * variants, but it can never be omitted.
     */
    @POST("love/getCollect")
    Observable<CollectBean4> getCollectList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                     @Query("token") String token, @Query("collectType") int collectType,
                                     @Query("page") int page, @Query("sex") int sex);

    /**
     * The same request once more, parsed into AIBean, the type getAiTutors also returns.
     */
    @POST("love/getCollect")
    Observable<AIBean> getAiCollect(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                          @Query("token") String token, @Query("collectType") String collectType,
                                          @Query("page") int page, @Query("sex") int sex);

    /**
     * The key is joke_name with an underscore. type, page and sex are ints and always present,
     * while a null joke_name removes the search text.
     */
    @POST("love/getSeek")
    Observable<SearchBean> searchJokes(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                    @Query("token") String token, @Query("joke_name") String joke_name,
                                @Query("type") int type, @Query("page") int page, @Query("sex") int sex);

    /**
     * Takes only time, sign and token, and parses into YinyuanData.
     */
    @GET("marriage/getMarriage")
    Observable<YinyuanData> getMarriageData(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token);

    /**
     * Sends the same birth and contact keys as buyMarriage, but without moneyId. A null for either
     * birthdate String drops that key.
     */
    @GET("marriage/isRestul")
    Observable<IsHasResultBean> checkMarriageResult(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                             @Query("token") String token, @Query("sex") int sex,
                                             @Query("solarBirthdate") String solarBirthdate, @Query("lunarBirthdate") String lunarBirthdate,
                                             @Query("userName") String userName, @Query("userPhone") String userPhone);

    /**
     * checkMarriageResult's fields plus moneyId. The reply is parsed into YinyuanListBean, the
     * same type getResultDetails returns.
     */
    @POST("marriage/buyMarriage")
    Observable<YinyuanListBean> buyMarriage(@Query("requestTime") String requestTime,
                                       @Query("sign") String sign, @Query("token") String token,
                                       @Query("moneyId") int moneyId,
                                       @Query("sex") int sex,
                                       @Query("solarBirthdate") String solarBirthdate,
                                       @Query("lunarBirthdate") String lunarBirthdate,
                                       @Query("userName") String userName,
                                       @Query("userPhone") String userPhone);

    /**
     * Pages through earlier marriage results. Only page changes between calls.
     */
    @GET("marriage/getMarriageRestul")
    Observable<YinyuanOrderBean> getMarriageResults(@Query("requestTime") String requestTime,
                                               @Query("sign") String sign,
                                               @Query("token") String token, @Query("page") int page);

    /**
     * The path and key are sent as spelled. The Java parameter articleId goes out under restulId.
     */
    @GET("marriage/getRestulDetails")
    Observable<YinyuanListBean> getResultDetails(@Query("requestTime") String requestTime,
                                               @Query("sign") String sign,
                                               @Query("token") String token, @Query("restulId") int articleId);

    /**
     * A POST, though it only reads a list. loveStatus, slagId, page and sex are ints and always
     * present.
     */
    @POST("love/getArticle")
    Observable<ArticlesListBean> getArticles(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                      @Query("token") String token,
                                      @Query("loveStatus") int loveStatus,
                                      @Query("slagId") int slagId, @Query("page") int page, @Query("sex") int sex);

    /**
     * The relative path has three segments ending in new, all resolved against the Retrofit base
     * URL.
     */
    @GET("show/getShowOneClass/new")
    Observable<OneCatsBean> getShowOneClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                       @Query("token") String token);

    /**
     * showOneClassId is expected to be an id from the getShowOneClasses reply.
     */
    @GET("show/getShowTwoClass")
    Observable<TwoCatsBean> getShowTwoClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                       @Query("token") String token, @Query("showOneClassId") int showOneClassId);

    /**
     * showTwoClassId links this list to the getShowTwoClasses reply, and page pages the result.
     */
    @GET("show/getShowFace")
    Observable<ZhanshimianListBean> getShowFaces(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                          @Query("token") String token,
                                          @Query("showTwoClassId") int showTwoClassId, @Query("page") int page);

    /**
     * Takes no filter. It supplies the class data that addSeekHelp and getSeekList send as
     * threeClassId.
     */
    @GET("seek/getSeekClass")
    Observable<QiuzhuInfoBean> getSeekClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                             @Query("token") String token);

    /**
     * Takes only time, sign and token, and parses into SeekHelpBean.
     */
    @GET("seek/getHomeSeek")
    Observable<SeekHelpBean> getHomeSeeks(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("token") String token);

    /**
     * seekId is a long here but an int in getSeekDetails, so the same id must fit in an int there.
     */
    @GET("seek/getUserSeekDetails")
    Observable<PersonalSeekHelpDetailsBean> getUserSeekDetails(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                                        @Query("token") String token, @Query("seekId") long seekId);

    /**
     * Only page varies. The reply is parsed into MyQiuzhukaBean.
     */
    @GET("seek/getSeekUserList")
    Observable<MyQiuzhukaBean> getSeekUsers(@Query("requestTime") String requestTime,
                         @Query("sign") String sign, @Query("token") String token,
                         @Query("page") int page);

    /**
     * Takes page before seekId. Both are ints and always sent.
     */
    @GET("seek/getSeekDetails")
    Observable<QiuzhukaQuestionDetailsBean> getSeekDetails(@Query("requestTime") String requestTime,
                               @Query("sign") String sign, @Query("token") String token,
                               @Query("page") int page, @Query("seekId") int seekId);

    /**
     * The Java names questionContent and questionDetail go out as seekName and seekParticulars.
     * disabuseId is a long and always sent, even as 0.
     */
    @POST("seek/addSeek")
    Observable<PostSeekHelpBean> addSeekHelp(@Query("requestTime") String requestTime,
                               @Query("sign") String sign, @Query("token") String token,
                            @Query("seekName") String questionContent, @Query("seekParticulars") String questionDetail,
                                      @Query("seekImage") String seekImage, @Query("threeClassId") int threeClassId,
                                      @Query("disabuseId") long disabuseId
                                      );

    /**
     * The Java names classId and type map to coupClassId and coupType.
     */
    @GET("coup/getSiftClassList")
    Observable<MiaozhaoListBean2> getSiftClassList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                            @Query("token") String token, @Query("coupClassId") int classId,
                                            @Query("coupType") int type, @Query("page") int page);

    /**
     * token comes first here, followed by requestTime and sign, unlike the love/ calls.
     */
    @GET("fm/getFmList")
    Observable<FmBean> getFmList(@Query("token") String token, @Query("requestTime") String requestTime,
                              @Query("sign") String sign, @Query("page") int page, @Query("sex") int sex);

    /**
     * curriculumType is an int and always present alongside page and sex.
     */
    @GET("curriculum/getCurriculumList")
    Observable<KeChengListBean> getCurriculumList(@Query("requestTime") String requestTime,
                              @Query("sign") String sign, @Query("token") String token, @Query("page") int page,
                              @Query("sex") int sex, @Query("curriculumType") int curriculumType);

    /**
     * token first, then time and sign. sex is always sent.
     */
    @GET("curriculum/getHomeCurriculum")
    Observable<XueTangBean> getHomeCurriculum(@Query("token") String token, @Query("requestTime") String requestTime,
                                              @Query("sign") String sign, @Query("sex") int sex);

    /**
     * Pages through bought items. The reply is parsed into HasBuyRecordBean.
     */
    @GET("curriculum/buyCurriculumList")
    Observable<HasBuyRecordBean> getBoughtCurriculumList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                       @Query("token") String token, @Query("page") int page);


    /**
     * The key curriculumid is all lower case. The same key is sent by buyCurriculum.
     */
    @GET("curriculum/getKnobList")
    Observable<KeChengInfoBean> getKnobList(@Query("requestTime") String requestTime,
                            @Query("sign") String sign, @Query("token") String token,
                            @Query("curriculumid") int curriculumid);

    /**
     * Carries only the curriculumid beyond the common values. The outcome arrives as a ResultBean.
     */
    @POST("curriculum/buyCurriculum")
    Observable<ResultBean> buyCurriculum(@Query("requestTime") String requestTime,
                                   @Query("sign") String sign, @Query("token") String token,
                                   @Query("curriculumid") int curriculumid
                                   );

    /**
     * Parameter order is token, sign, requestTime.
     */
    @GET("sound/getHomeSound")
    Observable<ChuanShengTongBean> getHomeSounds(@Query("token") String token,
                                    @Query("sign") String sign, @Query("requestTime") String requestTime);

    /**
     * soundType (Java type) and page are both ints and always present.
     */
    @GET("sound/getSoundDraft")
    Observable<CaogaoAndLiuyanBean> getSoundDrafts(@Query("token") String token,
                                        @Query("sign") String sign, @Query("requestTime") String requestTime,
                                        @Query("soundType") int type, @Query("page") int page);

    /**
     * soundId (Java id) is the same key buySound sends.
     */
    @POST("sound/delSound")
    Observable<ResultBean> deleteSound(@Query("requestTime") String requestTime,
                            @Query("sign") String sign, @Query("token") String token,
                            @Query("soundId") int id);

    /**
     * Five optional Strings. Any passed as null is left out of the URL, and the reply is parsed
     * into CaogaoBean.
     */
    @POST("sound/issueSound")
    Observable<CaogaoBean> issueSound(@Query("token") String token,
                         @Query("sign") String sign, @Query("requestTime") String requestTime,
                         @Query("content") String content, @Query("adverseCall") String adverseCall,
                         @Query("phone") String phone, @Query("conveyTime") String conveyTime,
                               @Query("yourCall") String yourCall);

    /**
     * The Java parameter titleId goes out under soundId, next to the int moneyId.
     */
    @POST("sound/buySound")
    Observable<ResultBean> buySound(@Query("requestTime") String requestTime,
                            @Query("sign") String sign, @Query("token") String token,
                             @Query("moneyId") int moneyId, @Query("soundId") int titleId
                             );

    /**
     * Pages the list. Entries are bought through buyXbox by xboxId.
     */
    @GET("xbox/getXbox")
    Observable<LoveMijiBean> getXboxList(@Query("requestTime") String requestTime,
                                     @Query("sign") String sign, @Query("token") String token,
                                     @Query("page") int page
                                     );
    /**
     * Sends a single int xboxId beyond the common values.
     */
    @POST("xbox/buyXbox")
    Observable<ResultBean> buyXbox(@Query("requestTime") String requestTime,
                      @Query("sign") String sign, @Query("token") String token,
                      @Query("xboxId") int xboxId
    );

    /**
     * oSecondClassName (Java name) is URL-encoded, and a null value removes it while page is still
     * sent.
     */
    @GET("oneiromancy/getSearch")
    Observable<OneiromancySearchBean> searchOneiromancy(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                                 @Query("token") String token,
                                                 @Query("oSecondClassName") String name, @Query("page") int page);

    /**
     * Takes no arguments beyond time, sign and token.
     */
    @GET("oneiromancy/getRandomClass")
    Observable<TheBestHotBean> getRandomClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                                 @Query("token") String token);

    /**
     * The same three parameters as getRandomClasses, parsed into HotSearchBean.
     */
    @GET("oneiromancy/getHot")
    Observable<HotSearchBean> getHotSearches(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                                 @Query("token") String token);

    /**
     * Needs both oFirstClassId and oSecondClassId. Ids from getOneiromancyClasses and
     * getOneiromancySecondClasses supply them.
     */
    @GET("oneiromancy/getOneiromancyDetails")
    Observable<OneiromancyDetailsBean> getOneiromancyDetails(@Query("requestTime") String requestTime,
                                                      @Query("sign") String sign, @Query("token") String token,
                                                      @Query("oFirstClassId") int oFirstClassId,
                                                      @Query("oSecondClassId") int oSecondClassId);

    /**
     * oFirstClassId narrows the list to one first-level class, paged by page.
     */
    @GET("oneiromancy/getOSecondClass")
    Observable<Oneiromancy2LevelBean> getOneiromancySecondClasses(@Query("requestTime") String requestTime,
                                                           @Query("sign") String sign, @Query("token") String token,
                                                           @Query("oFirstClassId") int oFirstClassId,
                                                           @Query("page") int page);

    /**
     * The starting point of the chain: its ids feed getOneiromancySecondClasses and
     * getOneiromancyDetails.
     */
    @GET("oneiromancy/getOFirstClass")
    Observable<OneiromancyBean> getOneiromancyClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                               @Query("token") String token);

    /**
     * Takes only time, sign and token, and parses into CoverPicBean.
     */
    @GET("face/getFriend")
    Observable<CoverPicBean> getFriendCover(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token);

    /**
     * Supplies the twoClassId values that getFriendDetails and getFriendList send.
     */
    @GET("face/getFriendClass")
    Observable<ZhanshimianBean> getFriendClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("token") String token);

    /**
     * Shares face/getFriendList with getFriendList using the same keys. Only the bean differs,
     * here ZhanshimianDetailsBean.
     */
    @GET("face/getFriendList")
    Observable<ZhanshimianDetailsBean> getFriendDetails(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token,
                               @Query("twoClassId") int twoClassId,
                               @Query("page") int page);

    /**
     * The same request as getFriendDetails, parsed into Zhanshimian2LevelBean.
     */
    @GET("face/getFriendList")
    Observable<Zhanshimian2LevelBean> getFriendList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token, @Query("twoClassId") int twoClassId,
                               @Query("page") int page);

    /**
     * The Java parameter facType goes out as classType, the same key setFaceDownloadNum sends.
     */
    @GET("face/getParent")
    Observable<ExpressionBean> getParentFaceClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("token") String token, @Query("classType") int facType);

    /**
     * Here facType is sent under parentId, so it takes an id from getParentFaceClasses rather than
     * a class type.
     */
    @GET("face/getFaceClass")
    Observable<ExpressionCatsLevel2Bean> getFaceClass(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("token") String token, @Query("parentId") int facType);

    /**
     * faceClassId comes from the getFaceClass reply, and page pages the list.
     */
    @GET("face/getFace")
    Observable<ExpressionDetailsBean> getFaceList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token, @Query("faceClassId") int faceClassId, @Query("page") int page);

    /**
     * downloadSum and classType are ints and always sent.
     */
    @POST("face/setFaceNum")
    Observable<ResultBean> setFaceDownloadNum(@Query("requestTime") String requestTime,
                                       @Query("sign") String sign, @Query("token") String token,
                                       @Query("downloadSum") int downloadSum,
                                       @Query("classType") int classType);

    /**
     * Sends no token at all, only time, sign and sex.
     */
    @GET("love/getVedioClass")
    Observable<VideoCatsBean> getVideoClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("sex") int sex);

    /**
     * videoClassId is a String here, so passing null drops it. The result then carries the same
     * keys as getVideoPage.
     */
    @GET("love/getVedio")
    Observable<VideoBean> getVideoList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token, @Query("videoClassId") String videoClassId,
                                @Query("page") int page, @Query("sex") int sex);

    /**
     * Shares love/getVedio with getVideoList but never sends videoClassId, and parses into
     * JieTouBean.
     */
    @GET("love/getVedio")
    Observable<JieTouBean> getVideoPage(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                @Query("token") String token, @Query("page") int page, @Query("sex") int sex);

    /**
     * Takes no paging. The class ids can go into getArticles as slagId.
     */
    @GET("love/getSlag")
    Observable<ZhanvCatsBean> getSlagClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("token") String token);

    /**
     * specialType (Java type) sits between page and sex in the URL.
     */
    @GET("love/special")
    Observable<LoveDemoBean> getSpecialList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("token") String token, @Query("page") int page, @Query("specialType") int type, @Query("sex") int sex);

    /**
     * The Java parameter id goes out as knowledgeType. startsId is the same key getSignYunshi and
     * getBlood send.
     */
    @GET("love/getKnowledge")
    Observable<KnowleageBean> getKnowledge(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                    @Query("token") String token,
                                    @Query("knowledgeType") int id,
                                    @Query("startsId") int startsId);

    /**
     * The class ids it yields are sent back by getLoveList as loveClassId.
     */
    @GET("love/getLoveClass")
    Observable<BaikeLoveStageBean> getLoveClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token, @Query("sex") int sex);

    /**
     * signState and startsId are both ints and always present.
     */
    @GET("love/getSign")
    Observable<AstroYunshiBean> getSignYunshi(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                       @Query("token") String token,
                                       @Query("signState") int signState,
                                       @Query("startsId") int startsId);

    /**
     * blood is a String and is dropped if null, while startsId is always sent.
     */
    @GET("love/getBlood")
    Observable<BloodBean> getBlood(@Query("requestTime") String requestTime, @Query("sign") String sign,
                           @Query("token") String token, @Query("blood") String blood,
                            @Query("startsId") int startsId);

    /**
     * The Java parameter stageId is sent as loveClassId. page, type and sex follow.
     */
    @GET("love/getLoveList")
    Observable<BaikeOrStageBean> getLoveList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                               @Query("token") String token, @Query("loveClassId") int stageId,
                                                @Query("page") int page, @Query("type") int type, @Query("sex") int sex);

    /**
     * The same path as getLoveList without loveClassId, so the server gets no class filter from
     * this call.
     */
    @GET("love/getLoveList")
    Observable<BaikeOrStageBean> getLoveListPaged(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                                     @Query("token") String token, @Query("page") int page,
                                           @Query("type") int type, @Query("sex") int sex);

    /**
     * lovearticleId is the same key updateLoveNum and updateLoveNumById send.
     */
    @GET("love/getLoveDetails")
    Observable<BaikeDetailsBean> getLoveDetails(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                   @Query("token") String token,
                                   @Query("lovearticleId") int articleId);

    /**
     * Only page varies. The reply is parsed into SelectedArticlesBean.
     */
    @GET("love/gethandpick")
    Observable<SelectedArticlesBean> getHandpickList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                      @Query("token") String token, @Query("page") int page);

    /**
     * handpickId is a String here, while addCollect and removeCollect send handpickId as an int.
     */
    @GET("love/getHandpickDetails")
    Observable<WenzhangDetailsBean> getHandpickDetails(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                          @Query("token") String token, @Query("handpickId") String handpickId);

    /**
     * sex is always sent. The reply supplies the handClassId values used by the two list calls
     * below.
     */
    @GET("love/getHandAndJokeClass")
    Observable<ActualCatsBean> getHandAndJokeClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                      @Query("token") String token, @Query("sex") int sex);

    /**
     * The Java name pageCount goes out as page. sort is a String and vanishes when null, while
     * classType, handClassId, page and sex always go out.
     */
    @GET("love/getHandAndJokeList")
    Observable<ActualBean> getHandAndJokeList(@Query("requestTime") String requestTime,
                                       @Query("sign") String sign, @Query("token") String token,
                                           @Query("classType") int classType, @Query("handClassId") int handClassId,
                                       @Query("sort") String sort, @Query("page") int pageCount, @Query("sex") int sex);

    /**
     * The same path without sort and sex. Because those keys are absent, the server receives
     * neither.
     */
    @GET("love/getHandAndJokeList")
    Observable<ActualBean> getHandAndJokeByClass(@Query("requestTime") String requestTime,
                                          @Query("sign") String sign, @Query("token") String token,
                                       @Query("classType") int classType, @Query("handClassId") int handClassId,
                                       @Query("page") int pageCount);

    /**
     * id is an int and is the only selector.
     */
    @GET("love/getJokeNewDetails")
    Observable<ActualDetailBean> getJokeDetail(@Query("requestTime") String requestTime,
                                   @Query("sign") String sign, @Query("token") String token,
                                   @Query("id") int id);

    /**
     * Sends handpickId and collectType as ints. removeCollect sends the same two keys to the
     * delete path.
     */
    @POST("love/addCollect")
    Observable<ResultBean> addCollect(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                          @Query("token") String token, @Query("handpickId") int id,
                                          @Query("collectType") int type);

    /**
     * lovearticleId is a String here, and a null value drops it.
     */
    @POST("love/updateLoveNum")
    Observable<ResultBean> updateLoveNum(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                   @Query("token") String token, @Query("type") int type,
                                   @Query("lovearticleId") String id);

    /**
     * The same request as updateLoveNum but with an int lovearticleId, which is always sent.
     */
    @POST("love/updateLoveNum")
    Observable<ResultBean> updateLoveNumById(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                  @Query("token") String token, @Query("type") int type,
                                  @Query("lovearticleId") int id);

    /**
     * Mirrors addCollect's keys exactly, so the same id and type pair added there is what this
     * call sends.
     */
    @POST("love/delCollect")
    Observable<ResultBean> removeCollect(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                  @Query("token") String token, @Query("handpickId") int id,
                                  @Query("collectType") int type);

    /**
     * token first. Pages through the community list.
     */
    @GET("social/getCommunityHandpick")
    Observable<JingXuanBean> getCommunityHandpicks(@Query("token") String token,
                                        @Query("sign") String sign, @Query("requestTime") String requestTime,
                                        @Query("page") int page);

    /**
     * Takes only time, sign and token, and parses into XiangQingBean.
     */
    @GET("home/getBlind")
    Observable<XiangQingBean> getBlindDetails(@Query("requestTime") String requestTime,
                                        @Query("sign") String sign, @Query("token") String token);

    /**
     * type and page are both ints and always present.
     */
    @GET("coup/getCoup")
    Observable<MiaoZhaoListBean> getCoupList(@Query("requestTime") String requestTime,
                                       @Query("sign") String sign, @Query("token") String token,
                                       @Query("type") int type, @Query("page") int page);

    /**
     * The Java parameter named type goes out under the key coupId.
     */
    @GET("coup/getCoupDetails")
    Observable<MiaozhaoDetailsBean> getCoupDetails(@Query("requestTime") String requestTime,
                                               @Query("sign") String sign, @Query("token") String token,
                                               @Query("coupId") int type);

    /**
     * commonId is a long, while moneyId is an int. Both are always included in the URL.
     */
    @POST("pay/appPay")
    Observable<AliPayBean> appPay(@Query("requestTime") String requestTime,
                              @Query("sign") String sign, @Query("token") String token,
                              @Query("moneyId") int moneyId,
                              @Query("commonId") long commonId);

    /**
     * Same parameters as unifyCheesePay. The two differ only in path, and both parse into PayBean.
     */
    @POST("pay/unifyPay")
    Observable<PayBean> unifyPay(@Query("requestTime") String requestTime,
                           @Query("sign") String sign, @Query("token") String token,
                           @Query("moneyId") int moneyId);

    /**
     * Same request shape as unifyPay, sent to pay/unifyCheesePay.
     */
    @POST("pay/unifyCheesePay")
    Observable<PayBean> unifyCheesePay(@Query("requestTime") String requestTime,
                               @Query("sign") String sign, @Query("token") String token,
                               @Query("moneyId") int moneyId);

    /**
     * The Java name classId is sent as threeClassId, the key addSeekHelp also uses.
     */
    @GET("seek/getSeekList")
    Observable<SeekHelpQuestionListBean> getSeekList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                            @Query("token") String token, @Query("page") int page,
                                            @Query("threeClassId") int classId);

    /**
     * token comes first, then sign and requestTime. The reply is parsed into QNTokenBean.
     */
    @GET("open/getQiniuToken")
    Observable<QNTokenBean> getQiniuToken(@Query("token") String token, @Query("sign") String sign,
                                   @Query("requestTime") String requestTime);

}
