/*
 * Keeps the server address and the endpoint addresses the screens post to, as public static
 * strings. Each endpoint is BaseUrl with a fixed path appended, joined once when the class first
 * loads, so a later write to BaseUrl leaves every endpoint unchanged. A screen hands the chosen
 * address to the presenter through its getUrl, as the login screens do. IS_SHOW_MSG is a
 * preference key, not an address. ZhaoPin_home and zhiweiguanli hold the same path.
 */
package com.prirovan.common;

public class Api {
    /**
     * Key under which LoginActivity stores a boolean once a login returns a non-empty name; on a
     * later start with a saved uid, a true value opens MainActivity instead of the profile screen.
     */
    public static String IS_SHOW_MSG = "IS_SHOW_MSG";

    /**
     * Read from the api.base system property, falling back to the built-in address. The property
     * must be set before this class first loads, because every endpoint below copies the value at
     * that moment.
     */
    public static String BaseUrl = System.getProperty("api.base", "http://jobs.example");


    //注册接口
    public static String RegisterUrl = BaseUrl + "/index.php/mobile/login/register";

    //"获取验证码接口"
    public static String GetVerifi = BaseUrl + "/index.php/mobile/login/send";

    //"登陆接口"
    public static String LoginUrl = BaseUrl + "/index.php/mobile/login/login";

    //"忘记密码接口"
    public static String FandPwd = BaseUrl + "/index.php/mobile/login/setpassword/setpassword";

    //修改密码接口
    public static String ModifyPwd = BaseUrl + "/index.php/mobile/login/changepassword";

    //完善资料接口
    public static String WanShanMyDate = BaseUrl + "/index.php/mobile/center/edit";

    //显示个人信息接口
    public static String QiuZhiMy = BaseUrl + "/index.php/apply/personal/show";


    //求职模块 首页推荐接口
    public static String QiuZhiHome_tuijian = BaseUrl + "/index.php/apply/position/recommend";

    //求职模块_首页 Banner列表
    public static String QiuZhiHome_Banner = BaseUrl + "/index.php/apply/banner/show";

    //求职模块_首页 公司列表
    public static String QiuZhiHome_gongsi = BaseUrl + "/index.php/apply/position/corporation";

    //求职模块_职位详情
    public static String QiuZhiHome_zhiwei_detail = BaseUrl + "/index.php/apply/position/detail";

    //求职模块_职位详情应聘
    public static String QiuZhiHome_zhiwei_detail_yingpin = BaseUrl + "/index.php/apply/position/applyjob";

    //求职_公司在招详情
    public static String QiuZhiHome_gongsi_rezhaozhiwei = BaseUrl + "/index.php/apply/company/positions";

    //求职_人脉_感兴趣
    public static String QiuZhi_renmai_ganxingqu = BaseUrl + "/index.php/apply/friend/interest";

    //求职_人脉_我的人脉
    public static String QiuZhi_renmai_my_friend = BaseUrl + "/index.php/apply/friend/myfriend";

    //求职_人脉_我的二度人脉
    public static String QiuZhi_renmai_my_erdu_friend = BaseUrl + "/index.php/apply/friend/overlapfriend";

    //求职_人脉_详情
    public static String QiuZhi_renmai_friend_detail = BaseUrl + "/index.php/apply/friend/show";

    //求职_人脉_搜索
    public static String QiuZhi_renmai_sousuo = BaseUrl + "/index.php/apply/friend/search";

    //求职_职位详情收藏
    public static String QiuZhi_shoucang_zhiwei = BaseUrl + "/index.php/apply/collect/add";

    //求职_感兴趣和二度人脉 新建人脉
    public static String QiuZhi_add_friend = BaseUrl + "/index.php/apply/friend/newfriend";

    //求职_个人信息 简历信息
    public static String QiuZhi_geren_jianli = BaseUrl + "/index.php/apply/resume/show";

    //求职_个人信息_修改基本简历
    public static String QiuZhi_geren_xiugaijibenjianli = BaseUrl + "/index.php/apply/resume/editresume";

    //求职_个人信息_修改工作经历
    public static String QiuZhi_geren_xiugaigongzuo = BaseUrl + "/index.php/apply/resume/editwork";


    //求职_内推_添加
    public static String QiuZhi_Fand_add = BaseUrl + "/index.php/apply/find/add";

    //求职_内推_查看
    public static String QiuZhi_Fand_list = BaseUrl + "/index.php/apply/find/show";

    //求职_我的_我的收藏
    public static String QiuZhi_My_ShouCang = BaseUrl + "/index.php/apply/collect/show";

    //求职_我的_投递记录
    public static String QiuZhi_My_toudijilu = BaseUrl + "/index.php/apply/feedback/evolve";


    //招聘_是否需要认证
    public static String ZhaoPin_is_renzheng = BaseUrl + "/index.php/mobile/switchover/index";

    //招聘_首页-列表
    public static String ZhaoPin_home = BaseUrl + "/index.php/mobile/advertise/all";

    //招聘_公司认证
    public static String ZhaoPin_GongSi_RenZheng = BaseUrl + "/index.php/mobile/authentication/companyauth";

    //招聘_我的_发布职位
    public static String fabuzhiwei = BaseUrl + "/index.php/mobile/Advertise/insert";

    //招聘_我的_投递列表
    public static String toudilist = BaseUrl + "/index.php/mobile/delivery/show";

    //招聘_我的_职位管理
    public static String zhiweiguanli = BaseUrl + "/index.php/mobile/advertise/all";


    /**
     * Starts as an empty string and is public and non-final, so any code may replace it.
     */
    public static String TOKEN = "";


    //获取imtoken请求地址
    public static String GetToken = BaseUrl + "/index.php/apply/chat/gettoken";

}
