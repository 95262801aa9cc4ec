package unnamed;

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

    @GET("open/getLogin")
    cmh<LoginBean> login(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("userPhone") String userPhone, @Query("pushClientid") String pushClientid,
                              @Query("password") String password, @Query("deviceId") String deviceId);

    @POST("open/recordUser")
    cmh<ResultBean> recordUser(@Query("requestTime") String requestTime, @Query("sign") String sign, @Query("userPhone") String userPhone,
                               @Query("password") String password, @Query("pushClientid") String pushClientid,
                               @Query("deviceId") String deviceId, @Query("gChannel") String gChannel,
                               @Query("version") String version);

    @GET("open/getNameAndImg")
    cmh<InfoBean> getUserNameAndImage(@Query("requestTime") String requestTime, @Query("sign") String sign);

    @POST("open/sendMessageNew")
    cmh<ResultBean> sendMessage(@Query("userPhone") String userPhone, @Query("requestTime") String requestTime,
                                    @Query("sign") String sign, @Query("type") int type);

    @POST("open/forget")
    cmh<LoginBean> resetPassword(@Query("requestTime") String requestTime,
                                      @Query("sign") String sign, @Query("userPhone") String userPhone,
                                      @Query("code") String code, @Query("password") String password);

    @POST("open/verificationAccount")
    cmh<RegisterNewBean> verifyAccount(@Query("userPhone") String userPhone, @Query("requestTime") String requestTime,
                                  @Query("sign") String sign, @Query("code") String code, @Query("password") String password);

    @GET("open/hot")
    cmh<ResultBean> getHotList(@Query("requestTime") String requestTime,
                               @Query("sign") String sign, @Query("token") String token, @Query("type") int type);

    @POST("open/getVersion")
    cmh<VersionBean> getAppVersion(@Query("requestTime") String requestTime,
                                       @Query("sign") String sign, @Query("gChannel") String gChannel);

    @POST("open/addChannelStatistics")
    cmh<ResultBean> addChannelStatistics(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("gChannel") String gChannel, @Query("deviceId") String deviceId);

    @GET("open/getPopups")
    cmh<PopupBean> getPopups(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                  @Query("token") String token, @Query("sex") int sex,
                                  @Query("appType") int type);

    @POST("open/getAndroidAudit")
    cmh<CheckingBean> getAndroidAudit(@Query("requestTime") String requestTime, @Query("sign") String sign);

    @GET("open/quit/{userId}")
    cmh<ResultBean> quit(@Path("userId") int userId, @Query("requestTime") String requestTime,
                         @Query("sign") String sign);

    @GET("face/getAdTime")
    cmh<ResultBean> getAdTime(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("token") String token, @Query("states") String states,
                              @Query("jtType") int jtType);

    @POST("love/isTest")
    cmh<PingJiaBean> checkTest(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token, @Query("testTitleId") int testTitleId,
                               @Query("isexactType") int isexactType);

    @POST("love/addKeyword")
    cmh<ResultBean> addKeyword(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                   @Query("token") String token, @Query("name") String name);

    @POST("love/testAnew")
    cmh<ResultBean> retakeTest(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token, @Query("testTitleId") int testTitleId);

    @GET("love/getAiClass")
    cmh<NewAiCatsBean> getAiClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                @Query("token") String token, @Query("sex") int sex);

    @GET("love/getAiTutor")
    cmh<AIBean> getAiTutors(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                @Query("token") String token, @Query("page") int page, @Query("sex") int sex);

    @GET("love/getAiTutorNew")
    cmh<AIBean> getAiTutorsByClass(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                   @Query("token") String token, @Query("aiClassId") int aiClassId,
                                   @Query("page") int page, @Query("sex") int sex);

    @GET("love/getAiTutorDetails")
    cmh<NewAiDetailsBean> getNewAiTutorDetail(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("token") String token, @Query("titleId") int titleId);


    @GET("love/getAiTutorDetails")
    cmh<AIMentorDetailsBean> getAiTutorDetail(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("token") String token, @Query("titleId") int titleId);

    @GET("love/getTestTitle")
    cmh<TestListBean> getTestTitles(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                               @Query("token") String token, @Query("testClassId") int testClassId, @Query("page") int page);

    @GET("love/getTestIssue")
    cmh<TestQuestionBean> getTestIssues(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                        @Query("token") String token, @Query("testTitleId") int testClassId);

    @GET("love/getTestRestul")
    cmh<TestResultBean> getTestResult(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("token") String token, @Query("testTitleId") int testClassId, @Query("answer") String page);

    @POST("love/getMemberTime")
    cmh<ResultBean> getMemberTime(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("token") String token);

    @POST("love/androidPrice")
    cmh<VipPriceBean> getVipPrice(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("token") String token);

    @POST("love/priceOneiromancy")
    cmh<VipPrice2Bean> getOneiromancyPrice(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("token") String token);

    @POST("love/priceDiamond")
    cmh<MiZuanListBean> getDiamondPrices(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                         @Query("token") String token);

    @POST("love/buyMember")
    cmh<NewPayVipResultBean> buyMember(@Query("requestTime") String requestTime,
                               @Query("sign") String sign, @Query("token") String token,
                               @Query("moneyId") int moneyId, @Query("discountIds") String discountIds, @Query("articleId") int articleId);

    @GET("love/getDiscount")
    cmh<CouponListBean> getDiscounts(@Query("requestTime") String requestTime,
                          @Query("sign") String sign, @Query("token") String token);

    @GET("love/getAnswersDiscount")
    cmh<CouponListBean> getAnswersDiscounts(@Query("requestTime") String requestTime,
                                            @Query("sign") String sign, @Query("token") String token);

    @GET("love/getDiscount")
    cmh<CouponListBean> getDiscountByMoney(@Query("requestTime") String requestTime,
                                                    @Query("sign") String sign, @Query("token") String token,
                                                    @Query("moneyId") int moneyId);

    @POST("love/clickDiscount")
    cmh<ResultBean> clickDiscount(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                  @Query("token") String token, @Query("discountIds") int discountIds);

    @POST("love/useDiscoint")
    cmh<ResultBean> useDiscount(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                      @Query("token") String token, @Query("discountId") int discountId);

    @GET("love/getRemind")
    cmh<CouponListRemindBean> getRemindCoupons(@Query("requestTime") String requestTime,
                                              @Query("sign") String sign, @Query("token") String token);

    @POST("social/setRod")
    cmh<ResultBean> setRod(@Query("token") String token,
                            @Query("sign") String sign, @Query("requestTime") String requestTime,
                            @Query("quizId") int quizId, @Query("userId") int userId);

    @POST("social/setAnswer")
    cmh<ResultBean> setAnswer(@Query("token") String token,
                               @Query("sign") String sign, @Query("requestTime") String requestTime,
                               @Query("quizId") int quizId, @Query("answer") String answer);


    @GET("social/getRanking")
    cmh<RankBean> getRanking(@Query("token") String token,
                          @Query("sign") String sign, @Query("requestTime") String requestTime);

    @GET("social/getQuizDetails")
    cmh<QuestionDetailsBean> getQuizDetails(@Query("token") String token,
                             @Query("sign") String sign, @Query("requestTime") String requestTime,
                             @Query("quizId") int quizId, @Query("page") int page);

    @GET("social/getMyReward")
    cmh<IncomeBean> getMyRewards(@Query("token") String token,
                             @Query("sign") String sign, @Query("requestTime") String requestTime,
                                 @Query("page") int page);

    @GET("social/getSocialClass")
    cmh<HuashuCatsBean> getSocialClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                         @Query("token") String token);

    @POST("social/setComment")
    cmh<ResultBean> setComment(@Query("token") String token,
                                @Query("sign") String sign, @Query("requestTime") String requestTime,
                                @Query("userId") int userId, @Query("uuid") String uuid, @Query("content") String content);

    @POST("social/giveAReward")
    cmh<ResultBean> giveReward(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                @Query("token") String token, @Query("uuid") String uuid);

    @GET("social/getReward")
    cmh<HuashuShequBean> getRewardsByClass(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("token") String token, @Query("classId") int classId,
                                           @Query("quiz") String title, @Query("page") int page);

    @GET("social/getReward")
    cmh<HuashuShequBean> getRewards(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                    @Query("token") String token, @Query("classId") int classId,
                                    @Query("page") int page);

    @GET("social/getReward")
    cmh<XuanShangBean> getRewardList(@Query("token") String token, @Query("sign") String sign,
                                     @Query("requestTime") String requestTime, @Query("page") int page);

    @GET("social/getMyQuiz")
    cmh<MyHuashuAskBean> getMySocialQuestions(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                              @Query("token") String token, @Query("page") int page);

    @GET("social/getMyAnswer")
    cmh<MyHuashuAskBean> getMySocialAnswers(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                              @Query("token") String token, @Query("page") int page);

    @GET("social/getMyQuiz")
    cmh<MyAskBean> getMyQuestions(@Query("token") String token,
                                    @Query("sign") String sign, @Query("requestTime") String requestTime,
                                    @Query("page") int page);

    @GET("social/getMyAnswer")
    cmh<MyAskBean> getMyAnswers(@Query("token") String token,
                                @Query("sign") String sign, @Query("requestTime") String requestTime,
                                @Query("page") int page);

    @POST("social/setIssue")
    cmh<ResultBean> postIssue(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                @Query("token") String token, @Query("quiz") String quiz,
                                @Query("describe") String describe, @Query("classId") int classId);

    @POST("social/setIssue")
    cmh<ResultBean> postRewardIssue(@Query("token") String token, @Query("sign") String sign,
                                @Query("requestTime") String requestTime, @Query("quiz") String quiz,
                              @Query("describe") String describe, @Query("reward") String reward,
                              @Query("endTime") String endTime, @Query("discountId") int discountId,
                              @Query("classId") int classId);

    @POST("gUser/upMessage")
    cmh<ResultBean> updateProfile(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                   @Query("token") String token, @Query("userImg") String userImg,
                                       @Query("userName") String userName, @Query("signature") String signature,
                                       @Query("userBackdrop") String userBackdrop);

    @POST("gUser/upMessage")
    cmh<ResultBean> updateUserSex(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                   @Query("token") String token, @Query("userImg") String userImg,
                                       @Query("userName") String userName, @Query("userSex") String userSex);
    @POST("gUser/msgList")
    cmh<RechargeBean> getMessageList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                         @Query("token") String token, @Query("msgType") int msgType, @Query("page") int page);
    @POST("gUser/msgList")
    cmh<HistoryOrderBean> getHistoryOrders(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                     @Query("token") String token, @Query("page") int page);

    @POST("gUser/addUserIssue")
    cmh<ResultBean> submitUserIssue(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                 @Query("token") String token, @Query("issueContent") String issueContent,
                                    @Query("sex") int sex);
    @POST("gUser/addUserIssue")
    cmh<ResultBean> addUserIssue(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                     @Query("token") String token, @Query("issueContent") String issueContent,
                                 @Query("sex") int sex);

    @POST("gUser/feedback")
    cmh<ResultBean> submitFeedback(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                @Query("token") String token, @Query("content") String content,
                                   @Query("phone") String phone);

    @GET("gUser/getUserMsg")
    cmh<MessageBean> getUserMessages(@Query("token") String token, @Query("sign") String sign,
                                          @Query("requestTime") String requestTime, @Query("page") int page);

    @POST("gUser/logoutAccount")
    cmh<ResultBean> logoutAccount(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                       @Query("token") String token, @Query("userPhone") String userPhone,
                                  @Query("password") String password);

    @GET("gUser/getIssue")
    cmh<QuestionsBean> getIssueList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                  @Query("token") String token, @Query("page") int page);

    @GET("gUser/getIssue")
    cmh<AskBean> getIssueListByType(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                    @Query("token") String token, @Query("notType") int notType, @Query("page") int page);

    @POST("gUser/delIssue")
    cmh<ResultBean> deleteIssue(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                @Query("token") String token, @Query("ids") int ids);

    @POST("dynameic/addDynameic")
    cmh<ResultBean> addDynamic(@Query("token") String token,
                             @Query("sign") String sign, @Query("requestTime") String requestTime,
                             @Query("topicId") int topicId, @Query("content") String content,
                             @Query("image") String image, @Query("videoUrl") String video,
                             @Query("address") String address, @Query("isVisible") int visible);

    @GET("dynameic/getDynamicDetails")
    cmh<GC_DynamicDetailsBean> getDynamicDetails(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                                 @Query("token") String token, @Query("dynamicId") int dynamicId,
                                                 @Query("page") int page);

    @GET("dynameic/getInform")
    cmh<HudongNewsBean> getInformList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                              @Query("token") String token, @Query("page") int page);

    @POST("dynameic/dynamicPrivacy")
    cmh<HudongNewsBean> setDynamicPrivacy(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                       @Query("token") String token, @Query("dynamicId") int dynamicId, @Query("isVisible") int isVisible);

    @GET("dynameic/getCommentDetails")
    cmh<CommentListBean> getCommentList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                             @Query("token") String token, @Query("commentId") int commentId, @Query("page") int page);

    @GET("dynameic/getTopicList")
    cmh<HotTopicBean> getTopicList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                       @Query("token") String token);

    @GET("dynameic/getAttention")
    cmh<FansBean> getAttentions(@Query("token") String token, @Query("sign") String sign,
                                @Query("requestTime") String requestTime, @Query("attentionType") int type,
                                @Query("attentionUserId") int userId, @Query("page") int page);

    @POST("dynameic/addAttention")
    cmh<ResultBean> addAttention(@Query("token") String token, @Query("sign") String sign,
                                 @Query("requestTime") String requestTime, @Query("attentionType") int type,
                                 @Query("attentionUserId") int userId);

    @POST("dynameic/addTopicAttention")
    cmh<ResultBean> addTopicAttention(@Query("token") String token, @Query("sign") String sign,
                                @Query("requestTime") String requestTime, @Query("topicId") int userId);

    @POST("dynameic/delDynamic")
    cmh<ResultBean> deleteDynamic(@Query("token") String token, @Query("sign") String sign,
                                @Query("requestTime") String requestTime, @Query("dynamicId") int dynamicId);

    @POST("dynameic/addComment")
    cmh<ResultBean> addComment(@Query("token") String token, @Query("sign") String sign,
                                @Query("requestTime") String requestTime, @Query("dynamicId") int dynamicId,
                                @Query("commentText") String text, @Query("commentType") int type,
                                @Query("commentId") long commentId, @Query("revertId") long revertId);


    @POST("dynameic/like")
    cmh<ResultBean> likeDynamic(@Query("token") String token, @Query("sign") String sign,
                                 @Query("requestTime") String requestTime, @Query("likeId") int likeId,
                                  @Query("likeType") int likeType);

    @POST("dynameic/quarterly")
    cmh<ResultBean> quarterlyDynamic(@Query("token") String token, @Query("sign") String sign,
                                  @Query("requestTime") String requestTime, @Query("dynamicId") int dynamicId,
                                     @Query("content") String content);

    @GET("dynameic/getDynameic")
    cmh<DynamicBean> getDynamics(@Query("requestTime") String requestTime,
                                 @Query("sign") String sign, @Query("token") String token,
                                 @Query("dynameicState") int dynameicState, @Query("topicId") int topicId,
                                 @Query("topicType") int topicType, @Query("othersUserId") long othersUserId,
                                 @Query("page") int page);

    @GET("home/getHome")
    cmh<HomeBean> getHome(@Query("token") String token, @Query("requestTime") String requestTime,
                          @Query("sign") String sign, @Query("pushClientid") String pushClientId,
                          @Query("sex") int sex);
    /**
     * 获取星座详情
     */
    @GET("love/getConstellation")
    cmh<AstroDetailBean> getConstellationDetail(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                             @Query("token") String token, @Query("identification") String constellNameEn);

    @POST("love/getCollect")
    cmh<CollectBean> getFavorites(@Query("requestTime") String requestTime, @Query("sign") String sign,
                          @Query("token") String token, @Query("collectType") String collectType,
                          @Query("page") int page, @Query("sex") int sex);

    @POST("love/getCollect")
    cmh<BaikeCollectBean> getBaikeCollect(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                  @Query("token") String token, @Query("collectType") String collectType,
                                  @Query("page") int page, @Query("sex") int sex);

    @POST("love/getCollect")
    cmh<LianAiAndJiexiBean> getLianAiCollect(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                  @Query("token") String token, @Query("collectType") String collectType,
                                  @Query("page") int page, @Query("sex") int sex);

    @POST("love/getCollect")
    cmh<ZhanvCollectBean> getZhanvCollect(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                             @Query("token") String token, @Query("collectType") String collectType,
                                             @Query("page") int page, @Query("sex") int sex);

    @POST("love/getCollect")
    cmh<VideoCollectBean> getVideoCollect(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                          @Query("token") String token, @Query("collectType") String collectType,
                                          @Query("page") int page, @Query("sex") int sex);

    @POST("love/getCollect")
    cmh<CollectBean4> getCollectList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                     @Query("token") String token, @Query("collectType") int collectType,
                                     @Query("page") int page, @Query("sex") int sex);

    @POST("love/getCollect")
    cmh<AIBean> getAiCollect(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                          @Query("token") String token, @Query("collectType") String collectType,
                                          @Query("page") int page, @Query("sex") int sex);

    @POST("love/getSeek")
    cmh<SearchBean> searchJokes(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                    @Query("token") String token, @Query("joke_name") String joke_name,
                                @Query("type") int type, @Query("page") int page, @Query("sex") int sex);

    @GET("marriage/getMarriage")
    cmh<YinyuanData> getMarriageData(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token);

    @GET("marriage/isRestul")
    cmh<IsHasResultBean> checkMarriageResult(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                             @Query("token") String token, @Query("sex") int sex,
                                             @Query("solarBirthdate") String solarBirthdate, @Query("lunarBirthdate") String lunarBirthdate,
                                             @Query("userName") String userName, @Query("userPhone") String userPhone);

    @POST("marriage/buyMarriage")
    cmh<YinyuanListBean> buyMarriage(@Query("requestTime") String requestTime,
                                       @Query("sign") String sign, @Query("token") String token,
                                       @Query("moneyId") int moneyId,
                                       @Query("sex") int sex,
                                       @Query("solarBirthdate") String solarBirthdate,
                                       @Query("lunarBirthdate") String lunarBirthdate,
                                       @Query("userName") String userName,
                                       @Query("userPhone") String userPhone);

    @GET("marriage/getMarriageRestul")
    cmh<YinyuanOrderBean> getMarriageResults(@Query("requestTime") String requestTime,
                                               @Query("sign") String sign,
                                               @Query("token") String token, @Query("page") int page);

    @GET("marriage/getRestulDetails")
    cmh<YinyuanListBean> getResultDetails(@Query("requestTime") String requestTime,
                                               @Query("sign") String sign,
                                               @Query("token") String token, @Query("restulId") int articleId);

    @POST("love/getArticle")
    cmh<ArticlesListBean> getArticles(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                      @Query("token") String token,
                                      @Query("loveStatus") int loveStatus,
                                      @Query("slagId") int slagId, @Query("page") int page, @Query("sex") int sex);

    @GET("show/getShowOneClass/new")
    cmh<OneCatsBean> getShowOneClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                       @Query("token") String token);

    @GET("show/getShowTwoClass")
    cmh<TwoCatsBean> getShowTwoClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                       @Query("token") String token, @Query("showOneClassId") int showOneClassId);

    @GET("show/getShowFace")
    cmh<ZhanshimianListBean> getShowFaces(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                          @Query("token") String token,
                                          @Query("showTwoClassId") int showTwoClassId, @Query("page") int page);

    @GET("seek/getSeekClass")
    cmh<QiuzhuInfoBean> getSeekClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                             @Query("token") String token);

    @GET("seek/getHomeSeek")
    cmh<SeekHelpBean> getHomeSeeks(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("token") String token);

    @GET("seek/getUserSeekDetails")
    cmh<PersonalSeekHelpDetailsBean> getUserSeekDetails(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                                        @Query("token") String token, @Query("seekId") long seekId);

    @GET("seek/getSeekUserList")
    cmh<MyQiuzhukaBean> getSeekUsers(@Query("requestTime") String requestTime,
                         @Query("sign") String sign, @Query("token") String token,
                         @Query("page") int page);

    @GET("seek/getSeekDetails")
    cmh<QiuzhukaQuestionDetailsBean> getSeekDetails(@Query("requestTime") String requestTime,
                               @Query("sign") String sign, @Query("token") String token,
                               @Query("page") int page, @Query("seekId") int seekId);

    @POST("seek/addSeek")
    cmh<PostSeekHelpBean> addSeekHelp(@Query("requestTime") String requestTime,
                               @Query("sign") String sign, @Query("token") String token,
                            @Query("seekName") String questionContent, @Query("seekParticulars") String questionDetail,
                                      @Query("seekImage") String seekImage, @Query("threeClassId") int threeClassId,
                                      @Query("disabuseId") long disabuseId
                                      );

    @GET("coup/getSiftClassList")
    cmh<MiaozhaoListBean2> getSiftClassList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                            @Query("token") String token, @Query("coupClassId") int classId,
                                            @Query("coupType") int type, @Query("page") int page);

    @GET("fm/getFmList")
    cmh<FmBean> getFmList(@Query("token") String token, @Query("requestTime") String requestTime,
                              @Query("sign") String sign, @Query("page") int page, @Query("sex") int sex);

    @GET("curriculum/getCurriculumList")
    cmh<KeChengListBean> getCurriculumList(@Query("requestTime") String requestTime,
                              @Query("sign") String sign, @Query("token") String token, @Query("page") int page,
                              @Query("sex") int sex, @Query("curriculumType") int curriculumType);

    @GET("curriculum/getHomeCurriculum")
    cmh<XueTangBean> getHomeCurriculum(@Query("token") String token, @Query("requestTime") String requestTime,
                                              @Query("sign") String sign, @Query("sex") int sex);

    @GET("curriculum/buyCurriculumList")
    cmh<HasBuyRecordBean> getBoughtCurriculumList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                       @Query("token") String token, @Query("page") int page);


    @GET("curriculum/getKnobList")
    cmh<KeChengInfoBean> getKnobList(@Query("requestTime") String requestTime,
                            @Query("sign") String sign, @Query("token") String token,
                            @Query("curriculumid") int curriculumid);

    @POST("curriculum/buyCurriculum")
    cmh<ResultBean> buyCurriculum(@Query("requestTime") String requestTime,
                                   @Query("sign") String sign, @Query("token") String token,
                                   @Query("curriculumid") int curriculumid
                                   );

    @GET("sound/getHomeSound")
    cmh<ChuanShengTongBean> getHomeSounds(@Query("token") String token,
                                    @Query("sign") String sign, @Query("requestTime") String requestTime);

    @GET("sound/getSoundDraft")
    cmh<CaogaoAndLiuyanBean> getSoundDrafts(@Query("token") String token,
                                        @Query("sign") String sign, @Query("requestTime") String requestTime,
                                        @Query("soundType") int type, @Query("page") int page);

    @POST("sound/delSound")
    cmh<ResultBean> deleteSound(@Query("requestTime") String requestTime,
                            @Query("sign") String sign, @Query("token") String token,
                            @Query("soundId") int id);

    @POST("sound/issueSound")
    cmh<CaogaoBean> issueSound(@Query("token") String token,
                         @Query("sign") String sign, @Query("requestTime") String requestTime,
                         @Query("content") String content, @Query("adverseCall") String adverseCall,
                         @Query("phone") String phone, @Query("conveyTime") String conveyTime,
                               @Query("yourCall") String yourCall);

    @POST("sound/buySound")
    cmh<ResultBean> buySound(@Query("requestTime") String requestTime,
                            @Query("sign") String sign, @Query("token") String token,
                             @Query("moneyId") int moneyId, @Query("soundId") int titleId
                             );

    @GET("xbox/getXbox")
    cmh<LoveMijiBean> getXboxList(@Query("requestTime") String requestTime,
                                     @Query("sign") String sign, @Query("token") String token,
                                     @Query("page") int page
                                     );
    @POST("xbox/buyXbox")
    cmh<ResultBean> buyXbox(@Query("requestTime") String requestTime,
                      @Query("sign") String sign, @Query("token") String token,
                      @Query("xboxId") int xboxId
    );

    @GET("oneiromancy/getSearch")
    cmh<OneiromancySearchBean> searchOneiromancy(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                                 @Query("token") String token,
                                                 @Query("oSecondClassName") String name, @Query("page") int page);

    @GET("oneiromancy/getRandomClass")
    cmh<TheBestHotBean> getRandomClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                                 @Query("token") String token);

    @GET("oneiromancy/getHot")
    cmh<HotSearchBean> getHotSearches(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                                 @Query("token") String token);

    @GET("oneiromancy/getOneiromancyDetails")
    cmh<OneiromancyDetailsBean> getOneiromancyDetails(@Query("requestTime") String requestTime,
                                                      @Query("sign") String sign, @Query("token") String token,
                                                      @Query("oFirstClassId") int oFirstClassId,
                                                      @Query("oSecondClassId") int oSecondClassId);

    @GET("oneiromancy/getOSecondClass")
    cmh<Oneiromancy2LevelBean> getOneiromancySecondClasses(@Query("requestTime") String requestTime,
                                                           @Query("sign") String sign, @Query("token") String token,
                                                           @Query("oFirstClassId") int oFirstClassId,
                                                           @Query("page") int page);

    @GET("oneiromancy/getOFirstClass")
    cmh<OneiromancyBean> getOneiromancyClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                               @Query("token") String token);

    @GET("face/getFriend")
    cmh<CoverPicBean> getFriendCover(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token);

    @GET("face/getFriendClass")
    cmh<ZhanshimianBean> getFriendClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("token") String token);

    @GET("face/getFriendList")
    cmh<ZhanshimianDetailsBean> getFriendDetails(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token,
                               @Query("twoClassId") int twoClassId,
                               @Query("page") int page);

    @GET("face/getFriendList")
    cmh<Zhanshimian2LevelBean> getFriendList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token, @Query("twoClassId") int twoClassId,
                               @Query("page") int page);

    @GET("face/getParent")
    cmh<ExpressionBean> getParentFaceClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("token") String token, @Query("classType") int facType);

    @GET("face/getFaceClass")
    cmh<ExpressionCatsLevel2Bean> getFaceClass(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("token") String token, @Query("parentId") int facType);

    @GET("face/getFace")
    cmh<ExpressionDetailsBean> getFaceList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token, @Query("faceClassId") int faceClassId, @Query("page") int page);

    @POST("face/setFaceNum")
    cmh<ResultBean> setFaceDownloadNum(@Query("requestTime") String requestTime,
                                       @Query("sign") String sign, @Query("token") String token,
                                       @Query("downloadSum") int downloadSum,
                                       @Query("classType") int classType);

    @GET("love/getVedioClass")
    cmh<VideoCatsBean> getVideoClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                           @Query("sex") int sex);

    @GET("love/getVedio")
    cmh<VideoBean> getVideoList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token, @Query("videoClassId") String videoClassId,
                                @Query("page") int page, @Query("sex") int sex);

    @GET("love/getVedio")
    cmh<JieTouBean> getVideoPage(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                @Query("token") String token, @Query("page") int page, @Query("sex") int sex);

    @GET("love/getSlag")
    cmh<ZhanvCatsBean> getSlagClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("token") String token);

    @GET("love/special")
    cmh<LoveDemoBean> getSpecialList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                              @Query("token") String token, @Query("page") int page, @Query("specialType") int type, @Query("sex") int sex);

    @GET("love/getKnowledge")
    cmh<KnowleageBean> getKnowledge(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                    @Query("token") String token,
                                    @Query("knowledgeType") int id,
                                    @Query("startsId") int startsId);

    @GET("love/getLoveClass")
    cmh<BaikeLoveStageBean> getLoveClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                               @Query("token") String token, @Query("sex") int sex);

    @GET("love/getSign")
    cmh<AstroYunshiBean> getSignYunshi(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                       @Query("token") String token,
                                       @Query("signState") int signState,
                                       @Query("startsId") int startsId);

    @GET("love/getBlood")
    cmh<BloodBean> getBlood(@Query("requestTime") String requestTime, @Query("sign") String sign,
                           @Query("token") String token, @Query("blood") String blood,
                            @Query("startsId") int startsId);

    @GET("love/getLoveList")
    cmh<BaikeOrStageBean> getLoveList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                               @Query("token") String token, @Query("loveClassId") int stageId,
                                                @Query("page") int page, @Query("type") int type, @Query("sex") int sex);

    @GET("love/getLoveList")
    cmh<BaikeOrStageBean> getLoveListPaged(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                                     @Query("token") String token, @Query("page") int page,
                                           @Query("type") int type, @Query("sex") int sex);

    @GET("love/getLoveDetails")
    cmh<BaikeDetailsBean> getLoveDetails(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                   @Query("token") String token,
                                   @Query("lovearticleId") int articleId);

    @GET("love/gethandpick")
    cmh<SelectedArticlesBean> getHandpickList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                      @Query("token") String token, @Query("page") int page);

    @GET("love/getHandpickDetails")
    cmh<WenzhangDetailsBean> getHandpickDetails(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                          @Query("token") String token, @Query("handpickId") String handpickId);

    @GET("love/getHandAndJokeClass")
    cmh<ActualCatsBean> getHandAndJokeClasses(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                      @Query("token") String token, @Query("sex") int sex);

    @GET("love/getHandAndJokeList")
    cmh<ActualBean> getHandAndJokeList(@Query("requestTime") String requestTime,
                                       @Query("sign") String sign, @Query("token") String token,
                                           @Query("classType") int classType, @Query("handClassId") int handClassId,
                                       @Query("sort") String sort, @Query("page") int pageCount, @Query("sex") int sex);

    @GET("love/getHandAndJokeList")
    cmh<ActualBean> getHandAndJokeByClass(@Query("requestTime") String requestTime,
                                          @Query("sign") String sign, @Query("token") String token,
                                       @Query("classType") int classType, @Query("handClassId") int handClassId,
                                       @Query("page") int pageCount);

    @GET("love/getJokeNewDetails")
    cmh<ActualDetailBean> getJokeDetail(@Query("requestTime") String requestTime,
                                   @Query("sign") String sign, @Query("token") String token,
                                   @Query("id") int id);

    @POST("love/addCollect")
    cmh<ResultBean> addCollect(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                          @Query("token") String token, @Query("handpickId") int id,
                                          @Query("collectType") int type);

    @POST("love/updateLoveNum")
    cmh<ResultBean> updateLoveNum(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                   @Query("token") String token, @Query("type") int type,
                                   @Query("lovearticleId") String id);

    @POST("love/updateLoveNum")
    cmh<ResultBean> updateLoveNumById(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                  @Query("token") String token, @Query("type") int type,
                                  @Query("lovearticleId") int id);

    @POST("love/delCollect")
    cmh<ResultBean> removeCollect(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                  @Query("token") String token, @Query("handpickId") int id,
                                  @Query("collectType") int type);

    @GET("social/getCommunityHandpick")
    cmh<JingXuanBean> getCommunityHandpicks(@Query("token") String token,
                                        @Query("sign") String sign, @Query("requestTime") String requestTime,
                                        @Query("page") int page);

    @GET("home/getBlind")
    cmh<XiangQingBean> getBlindDetails(@Query("requestTime") String requestTime,
                                        @Query("sign") String sign, @Query("token") String token);

    @GET("coup/getCoup")
    cmh<MiaoZhaoListBean> getCoupList(@Query("requestTime") String requestTime,
                                       @Query("sign") String sign, @Query("token") String token,
                                       @Query("type") int type, @Query("page") int page);

    @GET("coup/getCoupDetails")
    cmh<MiaozhaoDetailsBean> getCoupDetails(@Query("requestTime") String requestTime,
                                               @Query("sign") String sign, @Query("token") String token,
                                               @Query("coupId") int type);

    @POST("pay/appPay")
    cmh<AliPayBean> appPay(@Query("requestTime") String requestTime,
                              @Query("sign") String sign, @Query("token") String token,
                              @Query("moneyId") int moneyId,
                              @Query("commonId") long commonId);

    @POST("pay/unifyPay")
    cmh<PayBean> unifyPay(@Query("requestTime") String requestTime,
                           @Query("sign") String sign, @Query("token") String token,
                           @Query("moneyId") int moneyId);

    @POST("pay/unifyCheesePay")
    cmh<PayBean> unifyCheesePay(@Query("requestTime") String requestTime,
                               @Query("sign") String sign, @Query("token") String token,
                               @Query("moneyId") int moneyId);

    @GET("seek/getSeekList")
    cmh<SeekHelpQuestionListBean> getSeekList(@Query("requestTime") String requestTime, @Query("sign") String sign,
                                            @Query("token") String token, @Query("page") int page,
                                            @Query("threeClassId") int classId);

    @GET("open/getQiniuToken")
    cmh<QNTokenBean> getQiniuToken(@Query("token") String token, @Query("sign") String sign,
                                   @Query("requestTime") String requestTime);

}
