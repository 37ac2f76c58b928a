/*
 * Holds one record as a flat set of String fields plus a few long and int fields, each exposed
 * through plain setters and getters. Several getters give a substitute when their field is null:
 * either a second, similarly named field or an empty string. Two places turn a long of
 * milliseconds since the epoch into a date string using the JVM's default locale and time zone:
 * one setter on the way in, and one getter on the way out. Many similar names are separate fields
 * that differ only in case or spelling, so which setter a caller uses decides which getter sees
 * the value.
 */
package com.bratelor.willpromote.entity;

import java.text.DateFormat;
import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument constructor is used and every field
 * starts at its Java default. Each String starts as null and each long or int starts as zero until
 * a setter runs.
 */
public class CreditCreditEnt {

    private String YGID;
    private String HangYeJiYeWuQingJingFenXi;
    private String ZJId;
    private String GongShangDengJiJiGuan;
    /**
     * Tijiaoshijian (String) and tijiaoshijian (long, declared further down) are distinct fields
     * that differ only in case. setTijiaoshijian is overloaded to write one or the other, and
     * getTijiaoshijian returns only the String.
     */
    private String Tijiaoshijian;
    private String BaoGaoXuHao;
    private String ZongShu;
    private String JBId;
    private String ZhuCeBianGengXinXi;//注册变更信息
    private String shenheshijian;
    private String ShuJuZhuangTai;
    /**
     * Besides its own accessors, ZhuCeZiBenBiZhong is what getBiZhong returns when BiZhong is
     * null.
     */
    private String ZhuCeZiBenBiZhong;
    private String OldTspk;
    private String SDBGDJ;
    /**
     * QiYeLeixing, with a lower-case x, is a separate field from QiYeLeiXing declared below.
     * getQiYeLeiXing returns this one whenever QiYeLeiXing is null.
     */
    private String QiYeLeixing;
    private String GongShangDengJiZhuCeHao;
    private String SDId;
    private String XinYongDengJi;
    private String ShanChuZiDuan;
    private String YingWenMingCheng;
    private String ZhongWenMingCheng;
    private String HaiGuanDengJiDaiMa;
    private String XinYongPingTai;
    private String GongShangNianJian;
    private String XinYongJiBiePingDing;
    /**
     * Read by getQiYeMingCheng as the substitute when QiYeMingCheng is null.
     */
    private String WeituoQiYeMingCheng;    //委托企业名称
    /**
     * Interpreted as milliseconds since the epoch by getChengLiRiQi. Because it is a primitive
     * left at zero when never set, that getter then formats the epoch's calendar date instead of
     * producing null.
     */
    private long ChengLiShiJIan;                      //成立时间
    private String Email;
    private String JingYingFanWei;
    /**
     * Holds either text stored as given or text produced from a millisecond value by the long
     * overload of setBaoGaoWanChengRiQi; both overloads write this same field.
     */
    private String BaoGaoWanChengRiQi;
    private String Jibenzhanghuhang;
    private String ShouTuoZhongJieJiGou;
    private String DiShuiDengJiRiQi;
    private String BaoGaoBianMa;
    private String QiYeMingCheng;
    private String SuoShuHangYe;
    private String LianXiChuanZhen;
    private String JiGouDaiMa;
    private String HangYeDaiMa;
    private String ZhuCeHao;
    private String ChengLiRiQi;
    private String YouBian;
    private String GuoShuiDengJiRiQi;
    private String DiShuiDengJiDaiMa;
    private String QiYeLeiXing;
    private String IsTongGouNianJian;
    private String JingYingFangShi;
    /**
     * JingYingFanWwei is separate from JingYingFanWei declared above. Each has its own setter and
     * getter, and neither getter reads the other field.
     */
    private String JingYingFanWwei;
    private String LianXiRen;
    private String GuoShuiDengJiJiGuan;
    private String YouXiaoQiJieShu;
    private String GuoShuiDengJiDaiMa;
    private String Qiyeleibie;
    private String PingYu;
    private String YouXiaoQi;
    private String ZhuCeRiQi;
    private String Shishouziben;
    private String FaDingDaiBiaoRen;
    private String IsGaoXinJiShuQiYe;
    private String Yingyezhizhaodaoqiri;
    private String BiZhong;
    /**
     * LinaXiDianHua has its own accessors and also serves as the value getLianXiDianHua returns
     * when LianXiDianHua is null.
     */
    private String LinaXiDianHua;
    private String ShouTuoZhengXinJiGou;
    public void setXinYongJiBiePingDing(String XinYongJiBiePingDing) {
        this.XinYongJiBiePingDing = XinYongJiBiePingDing;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public void setJingYingFanWei(String JingYingFanWei) {
        this.JingYingFanWei = JingYingFanWei;
    }

    public void setBaoGaoWanChengRiQi(String BaoGaoWanChengRiQi) {
        this.BaoGaoWanChengRiQi = BaoGaoWanChengRiQi;
    }

    /**
     * Wraps the milliseconds in a Date and formats them with the default date-style formatter for
     * the default locale and time zone, so the stored text can differ between machines. Only the
     * date part survives: two values on the same local day give the same string. An int or long
     * argument selects this overload, while a String or a null literal selects the String version.
     */
    public void setBaoGaoWanChengRiQi(long baoGaoWanChengRiQi) {
        this.BaoGaoWanChengRiQi = DateFormat.getDateInstance().format(new Date(baoGaoWanChengRiQi));
    }

    public void setJibenzhanghuhang(String Jibenzhanghuhang) {
        this.Jibenzhanghuhang = Jibenzhanghuhang;
    }

    public void setShouTuoZhongJieJiGou(String ShouTuoZhongJieJiGou) {
        this.ShouTuoZhongJieJiGou = ShouTuoZhongJieJiGou;
    }

    public void setDiShuiDengJiRiQi(String DiShuiDengJiRiQi) {
        this.DiShuiDengJiRiQi = DiShuiDengJiRiQi;
    }

    public void setBaoGaoBianMa(String BaoGaoBianMa) {
        this.BaoGaoBianMa = BaoGaoBianMa;
    }

    public void setQiYeMingCheng(String QiYeMingCheng) {
        this.QiYeMingCheng = QiYeMingCheng;
    }

    public void setSuoShuHangYe(String SuoShuHangYe) {
        this.SuoShuHangYe = SuoShuHangYe;
    }

    public void setLianXiChuanZhen(String LianXiChuanZhen) {
        this.LianXiChuanZhen = LianXiChuanZhen;
    }

    public void setJiGouDaiMa(String JiGouDaiMa) {
        this.JiGouDaiMa = JiGouDaiMa;
    }

    public void setHangYeDaiMa(String HangYeDaiMa) {
        this.HangYeDaiMa = HangYeDaiMa;
    }

    public void setZhuCeHao(String ZhuCeHao) {
        this.ZhuCeHao = ZhuCeHao;
    }

    public void setChengLiRiQi(String ChengLiRiQi) {
        this.ChengLiRiQi = ChengLiRiQi;
    }

    public void setYouBian(String YouBian) {
        this.YouBian = YouBian;
    }

    public void setGuoShuiDengJiRiQi(String GuoShuiDengJiRiQi) {
        this.GuoShuiDengJiRiQi = GuoShuiDengJiRiQi;
    }

    public void setDiShuiDengJiDaiMa(String DiShuiDengJiDaiMa) {
        this.DiShuiDengJiDaiMa = DiShuiDengJiDaiMa;
    }

    public void setQiYeLeiXing(String QiYeLeiXing) {
        this.QiYeLeiXing = QiYeLeiXing;
    }

    public void setIsTongGouNianJian(String IsTongGouNianJian) {
        this.IsTongGouNianJian = IsTongGouNianJian;
    }

    public void setJingYingFangShi(String JingYingFangShi) {
        this.JingYingFangShi = JingYingFangShi;
    }

    /**
     * The parameter is lower-case jingZiChanZhi, so the bare assignment targets the field
     * JingZiChanZhi. A parameter renamed to match the field exactly would turn this into a
     * self-assignment. The same pattern holds in the other setters that assign without this.
     */
    public void setJingZiChanZhi(String jingZiChanZhi) {
        JingZiChanZhi = jingZiChanZhi;
    }

    private String JingZiChanZhi;

    public void setZhuCeDiZhi(String ZhuCeDiZhi) {
        this.ZhuCeDiZhi = ZhuCeDiZhi;
    }

    private String ZhuCeDiZhi;
    private String Zhuyingyewu;

    public void setZhuyingyewu(String zhuyingyewu) {
        Zhuyingyewu = zhuyingyewu;
    }

    public void setDengJiJiGuan(String DengJiJiGuan) {
        this.DengJiJiGuan = DengJiJiGuan;
    }

    public void setLianXiRen(String LianXiRen) {
        this.LianXiRen = LianXiRen;
    }

    public void setBanGongDiZhi(String BanGongDiZhi) {
        this.BanGongDiZhi = BanGongDiZhi;
    }

    public void setGuoShuiDengJiJiGuan(String GuoShuiDengJiJiGuan) {
        this.GuoShuiDengJiJiGuan = GuoShuiDengJiJiGuan;
    }

    public void setYouXiaoQiJieShu(String YouXiaoQiJieShu) {
        this.YouXiaoQiJieShu = YouXiaoQiJieShu;
    }

    public void setDiShuiDengJiJiGuan(String DiShuiDengJiJiGuan) {
        this.DiShuiDengJiJiGuan = DiShuiDengJiJiGuan;
    }

    public void setGuoShuiDengJiDaiMa(String GuoShuiDengJiDaiMa) {
        this.GuoShuiDengJiDaiMa = GuoShuiDengJiDaiMa;
    }

    public void setJingYingQiXian(String JingYingQiXian) {
        this.JingYingQiXian = JingYingQiXian;
    }

    public void setQiyeleibie(String Qiyeleibie) {
        this.Qiyeleibie = Qiyeleibie;
    }

    public void setPJBGDJ(String PJBGDJ) {
        this.PJBGDJ = PJBGDJ;
    }

    public void setPingYu(String PingYu) {
        this.PingYu = PingYu;
    }

    public void setYouXiaoQi(String YouXiaoQi) {
        this.YouXiaoQi = YouXiaoQi;
    }

    public void setCongyerenshu(String congyerenshu) {
        this.congyerenshu = congyerenshu;
    }

    public void setZhuCeRiQi(String ZhuCeRiQi) {
        this.ZhuCeRiQi = ZhuCeRiQi;
    }

    public void setShishouziben(String Shishouziben) {
        this.Shishouziben = Shishouziben;
    }

    public void setFaDingDaiBiaoRen(String FaDingDaiBiaoRen) {
        this.FaDingDaiBiaoRen = FaDingDaiBiaoRen;
    }

    public void setWangzhi(String Wangzhi) {
        this.Wangzhi = Wangzhi;
    }

    public void setZhuCeZiBen(String ZhuCeZiBen) {
        this.ZhuCeZiBen = ZhuCeZiBen;
    }

    public void setIsGaoXinJiShuQiYe(String IsGaoXinJiShuQiYe) {
        this.IsGaoXinJiShuQiYe = IsGaoXinJiShuQiYe;
    }

    public void setYingyezhizhaodaoqiri(String Yingyezhizhaodaoqiri) {
        this.Yingyezhizhaodaoqiri = Yingyezhizhaodaoqiri;
    }

    public void setLianXiDianHua(String LianXiDianHua) {
        this.LianXiDianHua = LianXiDianHua;
    }

    public void setBiZhong(String BiZhong) {
        this.BiZhong = BiZhong;
    }

    public String getXinYongJiBiePingDing() {
        return XinYongJiBiePingDing;
    }

    public String getEmail() {
        return Email;
    }

    public String getJingYingFanWei() {
        return JingYingFanWei;
    }

    public String getBaoGaoWanChengRiQi() {
        return BaoGaoWanChengRiQi;
    }

    public String getJibenzhanghuhang() {
        return Jibenzhanghuhang;
    }

    public String getShouTuoZhongJieJiGou() {
        return ShouTuoZhongJieJiGou;
    }

    public String getDiShuiDengJiRiQi() {
        return DiShuiDengJiRiQi;
    }

    /**
     * Prefers BaoGaoBianMa and falls back to the lower-case baogaobianma set through
     * setBaogaobianma. When both are null the result is null, unlike the getters that substitute
     * an empty string.
     */
    public String getBaoGaoBianMa() {
        return BaoGaoBianMa == null ? getBaogaobianma() :BaoGaoBianMa;
    }

    /**
     * Returns QiYeMingCheng, or WeituoQiYeMingCheng when QiYeMingCheng is null. The lower-case
     * qiyemingcheng field is not consulted, so a name set only through setQiyemingcheng does not
     * appear here.
     */
    public String getQiYeMingCheng() {
        return QiYeMingCheng == null ? getWeituoQiYeMingCheng():QiYeMingCheng;
    }

    /**
     * This getter and the others written the same way map null to an empty string, so callers can
     * display or concatenate the result without a null check. An empty string or whitespace stored
     * by a caller passes through unchanged.
     */
    public String getSuoShuHangYe() {
        return SuoShuHangYe == null ? "":SuoShuHangYe;
    }

    public String getLianXiChuanZhen() {
        return LianXiChuanZhen;
    }

    public String getJiGouDaiMa() {
        return JiGouDaiMa == null ? "":JiGouDaiMa;
    }

    public String getHangYeDaiMa() {
        return HangYeDaiMa == null ? "":HangYeDaiMa;
    }

    public String getZhuCeHao() {
        return ZhuCeHao;
    }

    /**
     * When no ChengLiRiQi text is stored, this builds one from ChengLiShiJIan with a freshly
     * obtained default date formatter, so this getter does not return null. With ChengLiShiJIan
     * still zero, the result is the epoch's date in the local zone rather than a blank. Any
     * non-null ChengLiRiQi, even an empty one, takes precedence over the long.
     */
    public String getChengLiRiQi() {
        return ChengLiRiQi == null ? DateFormat.getDateInstance().format(new Date(ChengLiShiJIan)):ChengLiRiQi;
    }

    public String getYouBian() {
        return YouBian;
    }

    public String getGuoShuiDengJiRiQi() {
        return GuoShuiDengJiRiQi;
    }

    public String getDiShuiDengJiDaiMa() {
        return DiShuiDengJiDaiMa;
    }

    /**
     * Returns QiYeLeiXing, or the differently cased QiYeLeixing when it is null. The result is
     * null only when both are unset.
     */
    public String getQiYeLeiXing() {
        return QiYeLeiXing == null ? getQiYeLeixing() : QiYeLeiXing;
    }

    public String getIsTongGouNianJian() {
        return IsTongGouNianJian;
    }

    public String getJingYingFangShi() {
        return JingYingFangShi == null ? "":JingYingFangShi;
    }

    public String getJingZiChanZhi() {
        return JingZiChanZhi;
    }

    public String getZhuCeDiZhi() {
        return ZhuCeDiZhi == null ? "":ZhuCeDiZhi;
    }

    public String getZhuyingyewu() {
        return Zhuyingyewu == null ? "":Zhuyingyewu;
    }

    public String getDengJiJiGuan() {
        return DengJiJiGuan;
    }

    public String getLianXiRen() {
        return LianXiRen;
    }

    public String getBanGongDiZhi() {
        return BanGongDiZhi;
    }

    public String getGuoShuiDengJiJiGuan() {
        return GuoShuiDengJiJiGuan;
    }

    public String getYouXiaoQiJieShu() {
        return YouXiaoQiJieShu;
    }

    public String getDiShuiDengJiJiGuan() {
        return DiShuiDengJiJiGuan;
    }

    public String getGuoShuiDengJiDaiMa() {
        return GuoShuiDengJiDaiMa;
    }

    public String getJingYingQiXian() {
        return JingYingQiXian;
    }

    public String getQiyeleibie() {
        // Maps a null Qiyeleibie to an empty string, in the same way as the other getters that
        // substitute a blank.
        return Qiyeleibie == null ? "":Qiyeleibie;
    }

    public String getPJBGDJ() {
        return PJBGDJ;
    }

    public String getPingYu() {
        return PingYu;
    }

    public String getYouXiaoQi() {
        return YouXiaoQi;
    }

    public String getCongyerenshu() {
        return congyerenshu == null ? "":congyerenshu;
    }

    public String getZhuCeRiQi() {
        return ZhuCeRiQi;
    }

    public String getShishouziben() {
        return Shishouziben;
    }

    public String getFaDingDaiBiaoRen() {
        return FaDingDaiBiaoRen == null ? "":FaDingDaiBiaoRen;
    }

    public String getWangzhi() {
        return Wangzhi;
    }

    public String getZhuCeZiBen() {
        return ZhuCeZiBen;
    }

    /**
     * Only the exact text "1" becomes "是". Null becomes an empty string, and any other value such
     * as "0" or "Y" is returned unchanged. Calling equals on the literal keeps the null case from
     * throwing before the null check runs.
     */
    public String getIsGaoXinJiShuQiYe() {
        return "1".equals(IsGaoXinJiShuQiYe) ? "是" : IsGaoXinJiShuQiYe == null ? "" : IsGaoXinJiShuQiYe;
    }

    public String getYingyezhizhaodaoqiri() {
        return Yingyezhizhaodaoqiri == null ? "" : Yingyezhizhaodaoqiri;
    }

    /**
     * Falls back to LinaXiDianHua when LianXiDianHua is null. The result is null only when neither
     * field was set.
     */
    public String getLianXiDianHua() {
        return LianXiDianHua == null ? LinaXiDianHua : LianXiDianHua;
    }

    /**
     * Falls back to ZhuCeZiBenBiZhong when BiZhong is null. The result is null only when neither
     * field was set.
     */
    public String getBiZhong() {
        return BiZhong == null ? ZhuCeZiBenBiZhong : BiZhong;
    }

    public void setYGID(String YGID) {
        this.YGID = YGID;
    }

    public void setHangYeJiYeWuQingJingFenXi(String HangYeJiYeWuQingJingFenXi) {
        this.HangYeJiYeWuQingJingFenXi = HangYeJiYeWuQingJingFenXi;
    }

    public void setZJId(String ZJId) {
        this.ZJId = ZJId;
    }

    public void setGongShangDengJiJiGuan(String GongShangDengJiJiGuan) {
        this.GongShangDengJiJiGuan = GongShangDengJiJiGuan;
    }

    public void setTijiaoshijian(String Tijiaoshijian) {
        this.Tijiaoshijian = Tijiaoshijian;
    }

    public void setBaoGaoXuHao(String BaoGaoXuHao) {
        this.BaoGaoXuHao = BaoGaoXuHao;
    }

    public void setZongShu(String ZongShu) {
        this.ZongShu = ZongShu;
    }

    public void setJBId(String JBId) {
        this.JBId = JBId;
    }

    public void setZhuCeBianGengXinXi(String ZhuCeBianGengXinXi) {
        this.ZhuCeBianGengXinXi = ZhuCeBianGengXinXi;
    }

    public void setShenheshijian(String shenheshijian) {
        this.shenheshijian = shenheshijian;
    }

    public void setShuJuZhuangTai(String ShuJuZhuangTai) {
        this.ShuJuZhuangTai = ShuJuZhuangTai;
    }

    public void setZhuCeZiBenBiZhong(String ZhuCeZiBenBiZhong) {
        this.ZhuCeZiBenBiZhong = ZhuCeZiBenBiZhong;
    }

    public void setOldTspk(String OldTspk) {
        this.OldTspk = OldTspk;
    }

    public void setSDBGDJ(String SDBGDJ) {
        this.SDBGDJ = SDBGDJ;
    }

    public void setQiYeLeixing(String QiYeLeixing) {
        this.QiYeLeixing = QiYeLeixing;
    }

    public void setGongShangDengJiZhuCeHao(String GongShangDengJiZhuCeHao) {
        this.GongShangDengJiZhuCeHao = GongShangDengJiZhuCeHao;
    }

    public void setSDId(String SDId) {
        this.SDId = SDId;
    }

    public void setXinYongDengJi(String XinYongDengJi) {
        this.XinYongDengJi = XinYongDengJi;
    }

    public void setShanChuZiDuan(String ShanChuZiDuan) {
        this.ShanChuZiDuan = ShanChuZiDuan;
    }

    public void setYingWenMingCheng(String YingWenMingCheng) {
        this.YingWenMingCheng = YingWenMingCheng;
    }

    public void setZhongWenMingCheng(String ZhongWenMingCheng) {
        this.ZhongWenMingCheng = ZhongWenMingCheng;
    }

    public void setHaiGuanDengJiDaiMa(String HaiGuanDengJiDaiMa) {
        this.HaiGuanDengJiDaiMa = HaiGuanDengJiDaiMa;
    }

    public void setXinYongPingTai(String XinYongPingTai) {
        this.XinYongPingTai = XinYongPingTai;
    }

    public void setGongShangNianJian(String GongShangNianJian) {
        this.GongShangNianJian = GongShangNianJian;
    }

    public String getYGID() {
        return YGID;
    }

    public String getHangYeJiYeWuQingJingFenXi() {
        return HangYeJiYeWuQingJingFenXi;
    }

    public String getZJId() {
        return ZJId;
    }

    public String getGongShangDengJiJiGuan() {
        return GongShangDengJiJiGuan;
    }

    public String getTijiaoshijian() {
        return Tijiaoshijian;
    }

    public String getBaoGaoXuHao() {
        return BaoGaoXuHao;
    }

    public String getZongShu() {
        return ZongShu;
    }

    public String getJBId() {
        return JBId;
    }

    public String getZhuCeBianGengXinXi() {
        return ZhuCeBianGengXinXi;
    }

    public String getShenheshijian() {
        return shenheshijian;
    }

    public String getShuJuZhuangTai() {
        return ShuJuZhuangTai;
    }

    public String getZhuCeZiBenBiZhong() {
        return ZhuCeZiBenBiZhong;
    }

    public String getOldTspk() {
        return OldTspk;
    }

    public String getSDBGDJ() {
        return SDBGDJ;
    }

    public String getQiYeLeixing() {
        return QiYeLeixing;
    }

    public String getGongShangDengJiZhuCeHao() {
        return GongShangDengJiZhuCeHao;
    }

    public String getSDId() {
        return SDId;
    }

    /**
     * Returns an empty string for a null XinYongDengJi. The lower-case xinyongdengji field at the
     * end of the class is separate; it has its own accessors and is the one printed by toString.
     */
    public String getXinYongDengJi() {
        return XinYongDengJi == null ? "":XinYongDengJi;
    }

    public String getShanChuZiDuan() {
        return ShanChuZiDuan;
    }

    public String getYingWenMingCheng() {
        return YingWenMingCheng;
    }

    public String getZhongWenMingCheng() {
        return ZhongWenMingCheng;
    }

    public String getHaiGuanDengJiDaiMa() {
        return HaiGuanDengJiDaiMa;
    }

    public String getXinYongPingTai() {
        return XinYongPingTai;
    }

    public String getGongShangNianJian() {
        return GongShangNianJian;
    }

    /**
     * getCongyerenshu maps a null here to an empty string, while setCongyerenshu stores whatever
     * it is given, null included.
     */
    private String congyerenshu;
    private String LianXiDianHua;
    private String ZhuCeZiBenBZ;                     //注册资本币种
    private long YouXiaoQiKaiShi;                    //有效期开始
    private long tijiaoshijian;                       //提交时间
    /**
     * sync, operflag and historical are primitives with pass-through accessors. When unset they
     * read as zero, which callers cannot tell apart from an explicit zero.
     */
    private long sync;
    private int operflag;
    private int historical;

    /**
     * Writes the long field tijiaoshijian, not the String Tijiaoshijian. A value stored here is
     * therefore not visible through getTijiaoshijian, which returns the String.
     */
    public void setTijiaoshijian(long tijiaoshijian) {
        this.tijiaoshijian = tijiaoshijian;
    }

    public void setJingYingFanWwei(String jingYingFanWwei) {
        JingYingFanWwei = jingYingFanWwei;
    }

    public void setHistorical(int historical) {
        this.historical = historical;
    }

    /**
     * Feeds the fallback in getChengLiRiQi, which passes this value to new Date as milliseconds. A
     * value given in seconds would therefore format as a date close to the epoch.
     */
    public void setChengLiShiJIan(long chengLiShiJIan) {
        ChengLiShiJIan = chengLiShiJIan;
    }

    /**
     * Also determines what getQiYeMingCheng returns whenever QiYeMingCheng is null.
     */
    public void setWeituoQiYeMingCheng(String weituoQiYeMingCheng) {
        WeituoQiYeMingCheng = weituoQiYeMingCheng;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setWorkFlowTaskKey(String workFlowTaskKey) {
        WorkFlowTaskKey = workFlowTaskKey;
    }

    public void setZXId(String ZXId) {
        this.ZXId = ZXId;
    }

    /**
     * Stores the long field YouXiaoQiKaiShi. The String youxiaoqikaishi written by
     * setYouxiaoqikaishi is a separate field, and no conversion links the two.
     */
    public void setYouXiaoQiKaiShi(long YouXiaoQiKaiShi) {
        this.YouXiaoQiKaiShi = YouXiaoQiKaiShi;
    }

    public void setGaoXinJiShuQiYeZhengShuHao(String GaoXinJiShuQiYeZhengShuHao) {
        this.GaoXinJiShuQiYeZhengShuHao = GaoXinJiShuQiYeZhengShuHao;
    }

    public void setOperflag(int operflag) {
        this.operflag = operflag;
    }

    /**
     * ZhuCeZiBenBZ is separate from ZhuCeZiBenBiZhong; only the latter is consulted by getBiZhong.
     */
    public void setZhuCeZiBenBZ(String ZhuCeZiBenBZ) {
        this.ZhuCeZiBenBZ = ZhuCeZiBenBZ;
    }

    public void setDianZiYouJian(String DianZiYouJian) {
        this.DianZiYouJian = DianZiYouJian;
    }

    /**
     * Besides its own getter, the value set here is what getLianXiDianHua returns whenever
     * LianXiDianHua is null.
     */
    public void setLinaXiDianHua(String LinaXiDianHua) {
        this.LinaXiDianHua = LinaXiDianHua;
    }

    /**
     * Writes WangZhi, which is separate from Wangzhi written by setWangzhi. Each of the two
     * getters returns only its own field.
     */
    public void setWangZhi(String WangZhi) {
        this.WangZhi = WangZhi;
    }

    public void setXinYongPingJi(String XinYongPingJi) {
        this.XinYongPingJi = XinYongPingJi;
    }

    public void setJingYingDiZhi(String JingYingDiZhi) {
        this.JingYingDiZhi = JingYingDiZhi;
    }

    public void setYouZhengBianMa(String YouZhengBianMa) {
        this.YouZhengBianMa = YouZhengBianMa;
    }

    public void setSync(long sync) {
        this.sync = sync;
    }

    public void setShouTuoZhengXinJiGou(String ShouTuoZhengXinJiGou) {
        this.ShouTuoZhengXinJiGou = ShouTuoZhengXinJiGou;
    }

    private String levelCode;
    private String WorkFlowTaskKey;
    private String ZXId;
    private String Wangzhi;

    public String getJingYingFanWwei() {
        return JingYingFanWwei;
    }

    public int getHistorical() {
        return historical;
    }

    public long getChengLiShiJIan() {
        return ChengLiShiJIan;
    }

    public String getWeituoQiYeMingCheng() {
        return WeituoQiYeMingCheng;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getWorkFlowTaskKey() {
        return WorkFlowTaskKey;
    }

    public String getZXId() {
        return ZXId;
    }

    public long getYouXiaoQiKaiShi() {
        return YouXiaoQiKaiShi;
    }

    public String getGaoXinJiShuQiYeZhengShuHao() {
        return GaoXinJiShuQiYeZhengShuHao;
    }

    public int getOperflag() {
        return operflag;
    }

    public String getZhuCeZiBenBZ() {
        return ZhuCeZiBenBZ;
    }

    public String getDianZiYouJian() {
        return DianZiYouJian;
    }

    public String getLinaXiDianHua() {
        return LinaXiDianHua;
    }

    public String getWangZhi() {
        return WangZhi;
    }

    public String getXinYongPingJi() {
        return XinYongPingJi;
    }

    public String getJingYingDiZhi() {
        return JingYingDiZhi;
    }

    public String getYouZhengBianMa() {
        return YouZhengBianMa;
    }

    public long getSync() {
        return sync;
    }

    public String getShouTuoZhengXinJiGou() {
        return ShouTuoZhengXinJiGou;
    }



    private String GaoXinJiShuQiYeZhengShuHao;
    private String DianZiYouJian;                    //电子邮件
    private String WangZhi;                          //网址
    private String XinYongPingJi;
    private String JingYingDiZhi;
    private String YouZhengBianMa;

    private String JingYingQiXian;


    public String getXingji() {
        return xingji;
    }

    public void setXingji(String xingji) {
        this.xingji = xingji;
    }

    private String xingji;

    public String getV_type() {
        return v_type;
    }

    public void setV_type(String v_type) {
        this.v_type = v_type;
    }

    private String v_type;


    /**
     * youxiaoqijieshu is separate from YouXiaoQiJieShu set by setYouXiaoQiJieShu, so a value set
     * through one is not seen by the other's getter. It is one of the fields printed by toString.
     */
    public void setYouxiaoqijieshu(String youxiaoqijieshu) {
        this.youxiaoqijieshu = youxiaoqijieshu;
    }

    public void setYouxiaoqikaishi(String youxiaoqikaishi) {
        this.youxiaoqikaishi = youxiaoqikaishi;
    }

    public String getYouxiaoqijieshu() {
        return youxiaoqijieshu;
    }

    public String getYouxiaoqikaishi() {
        return youxiaoqikaishi;
    }

    /**
     * 有效期结束
     */
    private String youxiaoqijieshu;

    /**
     * 有效期开始
     */
    private String youxiaoqikaishi;


    /**
     * 注册资本
     */
    private String ZhuCeZiBen;
    private String PJBGDJ;
    private String baogaobianma;

    /**
     * The value set here is also returned by getBaoGaoBianMa whenever BaoGaoBianMa is null.
     */
    public void setBaogaobianma(String baogaobianma) {
        this.baogaobianma = baogaobianma;
    }

    public String getBaogaobianma() {

        return baogaobianma;
    }

    private String qiyemingcheng;

    /**
     * qiyemingcheng is read only by its own getter and by toString; getQiYeMingCheng does not fall
     * back to it.
     */
    public void setQiyemingcheng(String qiyemingcheng) {
        this.qiyemingcheng = qiyemingcheng;
    }

    public String getQiyemingcheng() {
        return qiyemingcheng;
    }

    public String getPk() {
        return pk;
    }

    /**
     * pk is a plain accessor pair whose value also appears in toString.
     */
    public void setPk(String pk) {
        this.pk = pk;
    }

    private String pk;
    private String BanGongDiZhi;

    private String DengJiJiGuan;
    private String DiShuiDengJiJiGuan;


    @Override
    public String toString() {
        // Builds a string labelled ReputationReportEntity from only six lower-case fields, each
        // wrapped in single quotes, and a null field prints as the text null. For example, pk set
        // to A1 with everything else unset gives pk='A1' beside five fields showing null. No
        // capitalised field appears, so records that differ only in those fields print
        // identically.
        return "ReputationReportEntity{" +
                "youxiaoqijieshu='" + youxiaoqijieshu + '\'' +

                ", youxiaoqikaishi='" + youxiaoqikaishi + '\'' +

                ", baogaobianma='" + baogaobianma + '\'' +

                ", qiyemingcheng='" + qiyemingcheng + '\'' +

                ", pk='" + pk + '\'' +

                ", xinyongdengji='" + xinyongdengji + '\'' +
                '}';
    }

    /**
     * Returns xinyongdengji unchanged, null included, unlike getXinYongDengJi, which substitutes
     * an empty string for its own field.
     */
    public String getXinyongdengji() {
        return xinyongdengji;
    }

    public void setXinyongdengji(String xinyongdengji) {

        this.xinyongdengji = xinyongdengji;
    }

    private String xinyongdengji;

}
