package org.renmeto.bedrock.base;

/**
 * <p>
 * 功能描述：
 * 民族枚举
 * </p>
 *
 */
public enum Nation {
    /**
     * 蒙古族
     */
    MONGOLIA(1),
    /**
     * 回族
     */
    THE_HUI(2),
    /**
     * 藏族
     */
    ZANG(3),
    /**
     * 维吾尔族
     */
    UYGHUR(4),
    /**
     * 苗族
     */
    MIAO(5),
    /**
     * 彝族
     */
    YI(6),
    /**
     * 壮族
     */
    ZHUANG(7),
    /**
     * 布依族
     */
    BUYEI(8),
    /**
     * 朝鲜族
     */
    KOREAN(9),
    /**
     * 满族
     */
    MANCHU(10),
    /**
     * 侗族
     */
    DONG(11),
    /**
     * 瑶族
     */
    YAO(12),
    /**
     * 白族
     */
    BAI(13),
    /**
     * 土家族
     */
    TUJIA(14),
    /**
     * 哈尼族
     */
    HANI(15),
    /**
     * 哈萨克族
     */
    KAZAK(16),
    /**
     * 傣族
     */
    DAI(17),
    /**
     * 黎族
     */
    LI(18),
    /**
     * 傈僳族
     */
    LISU(19),
    /**
     * 佤族
     */
    VA(20),
    /**
     * 畲族
     */
    SHE(21),
    /**
     * 高山族
     */
    GAOSHAN(22),
    /**
     * 拉祜族
     */
    LAHU(23),
    /**
     * 水族
     */
    SUI(24),
    /**
     * 东乡族
     */
    SALTAR(25),
    /**
     * 纳西族
     */
    NAXI(26),
    /**
     * 景颇族
     */
    JINGPO(27),
    /**
     * 柯尔克孜族
     */
    KYRGYZ(28),
    /**
     * 土族
     */
    DU(29),
    /**
     * 达斡尔族
     */
    DAUR(30),
    /**
     * 仫佬族
     */
    MULAO(31),
    /**
     * 羌族
     */
    QIANG(32),
    /**
     * 布朗族
     */
    BLANG(33),
    /**
     * 撒拉族
     */
    SALAR(34),
    /**
     * 毛南族
     */
    MAONAN(35),
    /**
     * 仡佬族
     */
    GELO(36),
    /**
     * 锡伯族
     */
    XIBE(37),
    /**
     * 阿昌族
     */
    ACHANG(38),
    /**
     * 普米族
     */
    PUMI(39),
    /**
     * 塔吉克族
     */
    TAJIK(40),
    /**
     * 怒族
     */
    NU(41),
    /**
     * 乌孜别克族
     */
    UZBEK(42),
    /**
     * 俄罗斯族
     */
    RUSSIAN(43),
    /**
     * 鄂温克族
     */
    EVENKI(44),
    /**
     * 德昂族
     */
    DEANG(45),
    /**
     * 保安族
     */
    BONAN(46),
    /**
     * 裕固族
     */
    YUGUR(47),
    /**
     * 京族
     */
    JING(48),
    /**
     * 塔塔尔族
     */
    TATAR(49),
    /**
     * 独龙族
     */
    DULONG(50),
    /**
     * 鄂伦春族
     */
    OROQEN(51),
    /**
     * 赫哲族
     */
    NANAI(52),
    /**
     * 门巴族
     */
    MONBA(53),
    /**
     * 珞巴族
     */
    LHOBA(54),
    /**
     * 基诺族
     */
    GINO(55),
    /**
     * 汉族
     */
    HAN(56);

    /**
     * Codes run 1 to 56 in declaration order, so each currently equals ordinal() + 1 (MONGOLIA is
     * 1, HAN is 56); reordering or inserting constants changes ordinal() but not these codes, so
     * store getNation() where the number must stay stable.
     */
    private final int nation;

    public int getNation() {
        return nation;
    }

    /**
     * Nothing checks that codes are unique or in range; a new constant needs a code not already
     * used, e.g. 57, or two constants would share a number.
     */
    Nation(int nation) {
        this.nation = nation;
    }
}
