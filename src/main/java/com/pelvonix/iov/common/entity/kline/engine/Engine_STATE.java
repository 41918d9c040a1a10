/*
 * Maps a fixed-layout engine status record of at least 95 bytes onto typed fields by way of
 * @Serialize annotations, each naming a byte offset and size, some with coefficient, increment or
 * min/max attributes. Most values are public boxed Integer or Float fields filled straight from
 * their annotated byte range. Two values, gdhtqj and mxjqwd, have no annotation of their own: an
 * annotated method takes the raw byte, masks it and scales it into the field. Every value is
 * reachable both as a public field and through a plain get/set pair, and both routes share the
 * same storage. The class extends Engine and holds no further logic.
 */
package com.pelvonix.iov.common.entity.kline.engine;

import com.pelvonix.bluetooth.simplevnmp.protocol.Serialize;
import com.pelvonix.iov.common.entity.kline.Engine;

/**
 * Class-level settings for the whole record; offsets in the field annotations count from 0, and
 * the highest single-byte offset used is 94 (pqtlzkz), so the annotated layout spans bytes 0 to
 * 94.
 */
@Serialize(sign = 0, isBigEndian = false, unit = "byte")
public class Engine_STATE extends Engine {

    /**
     * Boxed type, so the value stays null until a decode or setter assigns it; getServerMark then
     * returns null rather than 0. The same holds for every field below.
     */
    @Serialize(offset = 0, size = 1)
    public Integer serverMark;

    @Serialize(offset = 1, size = 1)
    public Integer partMarkRecord;

    @Serialize(offset = 2, size = 1)
    public Integer dtcErrorNum;

    /* EcuErrorCode1 */

    @Serialize(offset = 3, size = 2)
    public Integer errorCode1;

    /**
     * Each error code takes two bytes followed by a one-byte status, so the two groups cover
     * offsets 3–5 and 6–8, with dtcErrorNum at offset 2 just before them.
     */
    @Serialize(offset = 5, size = 1)
    public Integer errorCode1Status;

    /* EcuErrorCode2 */

    @Serialize(offset = 6, size = 2)
    public Integer errorCode2;

    @Serialize(offset = 8, size = 1)
    public Integer errorCode2Status;

    /**
     * Declared here among the early fields, but its get/set pair sits at the very end of the class
     * rather than in declaration order.
     */
    @Serialize(offset = 9, size = 2, coefficient = 0.0)
    public Float csgzhlc;

    @Serialize(offset = 10, size = 2)
    public Integer clbxm;

    @Serialize(offset = 12, size = 1)
    public Integer bczt;


    @Serialize(offset = 13, size = 1)
    public Integer fdjlqxt;

    @Serialize(offset = 14, size = 1)
    public Integer fdjwtgk;

    @Serialize(offset = 15, size = 1)
    public Integer fdjdtgk;

    @Serialize(offset = 16, size = 1)
    public Integer pfkz;

    @Serialize(offset = 17, size = 1)
    public Integer ycgy;

    @Serialize(offset = 18, size = 1)
    public Integer fdjds;

    @Serialize(offset = 19, size = 1)
    public Integer zsd;

    @Serialize(offset = 20, size = 1)
    public Integer fdjjjgk;

    @Serialize(offset = 21, size = 1)
    public Integer ktxt;

    @Serialize(offset = 22, size = 2)
    public Integer zdbs;

    @Serialize(offset = 23, size = 1, coefficient = 14.62843768285547)
    public Float dpdy;

    @Serialize(offset = 24, size = 2, coefficient = 4.0)
    public Float fdjzs;

    @Serialize(offset = 26, size = 1, coefficient = 0.0)
    public Float mbdsw;

    @Serialize(offset = 27, size = 1, coefficient = 0.0)
    public Float mbdsy;

    @Serialize(offset = 28, size = 1)
    public Float cs;


    /**
     * The min and max bounds exist only in this annotation; setCljsd stores any Float it is given,
     * including values outside 0 to 127.
     */
    @Serialize(offset = 29, size = 1, coefficient = 4.6082949308755765, min = 0.0, max = 127.0)
    public Float cljsd;


    @Serialize(offset = 30, size = 1, coefficient = 51.0)
    public Float flwcd;

    @Serialize(offset = 31, size = 1, increment = 40.0)
    public Float fdjlw;

    @Serialize(offset = 32, size = 1, coefficient = 51.0)
    public Float jqwdcd;

    @Serialize(offset = 33, size = 1, increment = 40.0)
    public Float jqwd;

    @Serialize(offset = 34, size = 1, increment = 40.0)
    public Float hjwd;

    @Serialize(offset = 35, size = 1, increment = 60.0)
    public Float fdjyw;

    @Serialize(offset = 37, size = 2, coefficient = 10.0)
    public Float jql;

    @Serialize(offset = 38, size = 1, coefficient = 51.0)
    public Float jqgyldy;

    @Serialize(offset = 39, size = 1, coefficient = 0.0)
    public Float jqgyl;

    @Serialize(offset = 40, size = 1, coefficient = 51.0)
    public Float tbcgq1dy;

    @Serialize(offset = 41, size = 1, coefficient = 51.0)
    public Float tbcgq2dy;

    @Serialize(offset = 42, size = 1, coefficient = 2.0)
    public Float jstbkd;

    @Serialize(offset = 43, size = 1, coefficient = 51.0)
    public Float jqm1dy;

    @Serialize(offset = 44, size = 1, coefficient = 51.0)
    public Float jqm2dy;

    @Serialize(offset = 45, size = 1, coefficient = 2.0)
    public Float qwjqmjd;

    @Serialize(offset = 46, size = 1, coefficient = 2.0)
    public Float jqmkd;

    @Serialize(offset = 47, size = 1, coefficient = 2.0)
    public Integer jqmdjkzxh;

    @Serialize(offset = 48, size = 1)
    public Integer xxsjjsq;

    @Serialize(offset = 49, size = 1, coefficient = 10.0)
    public Float pymk;

    @Serialize(offset = 50, size = 1, coefficient = 10.0)
    public Float cdsj;

    // Decodes gdhtqj from the raw byte at offset 51
    @Serialize(offset = 51, size = 1)
    public void setGdFloat(byte value) {
        // The byte is sign-extended to int before the mask. For 0 to 127 only the low six bits
        // survive, so 63 gives 63 / 0.5 = 126.0 and 64 (0x40) gives 0.0. A negative byte also
        // keeps bit 8, so -1 gives 0x13f = 319 and then 638.0. Dividing by 0.5F doubles the masked
        // value.
        gdhtqj = (value & 0x13f) / 0.5F;
    }

    public Float gdhtqj;

    @Serialize(offset = 52, size = 2, coefficient = 466.0337777777778)
    public Float ryrjll;

    @Serialize(offset = 54, size = 2, coefficient = 204.0)
    public Integer bzcgqxh1;

    @Serialize(offset = 56, size = 2, coefficient = 204.0)
    public Integer bzcgqxh2;

    /**
     * The coefficient is a compile-time constant expression, about -1.3333, and the four fields at
     * offsets 58 to 61 share it.
     */
    @Serialize(offset = 58, size = 1, coefficient = -4.0 / 3.0)
    public Integer tcdhbzkz1g;

    @Serialize(offset = 59, size = 1, coefficient = -4.0 / 3.0)
    public Integer tcdhbzkz2g;

    @Serialize(offset = 60, size = 1, coefficient = -4.0 / 3.0)
    public Integer tcdhbzkz3g;

    @Serialize(offset = 61, size = 1, coefficient = -4.0 / 3.0)
    public Integer tcdhbzkz4g;

    @Serialize(offset = 62, size = 1, coefficient = 128.0)
    public Float ycgqz1z;

    @Serialize(offset = 63, size = 1, coefficient = 51.0)
    public Float ycgq1;

    @Serialize(offset = 64, size = 1, coefficient = 51.0)
    public Float ycgq2;

    @Serialize(offset = 65, size = 1, coefficient = 128.0)
    public Float ycgqjfz;

    @Serialize(offset = 66, size = 2, increment = 32789.33)
    public Float cqxzxs;

    /**
     * Like cljsd, the 0 to 32767 bounds are held only by the annotation; setHxqjfzxxz does no
     * range check.
     */
    @Serialize(offset = 68, size = 2, coefficient = 21.0, min = 0.0, max = 32767.0)
    public Float hxqjfzxxz;


    /**
     * Has no annotation; its value comes from the byte-taking setMxjqwd below or from the Float
     * overload further down.
     */
    public Float mxjqwd;

    // Decodes mxjqwd from the raw byte at offset 70
    @Serialize(offset = 70, size = 1)
    public void setMxjqwd(byte value) {
        // Same sign-extension rule as setGdFloat, with a mask keeping bits 0–3, 5 and 8. Byte 15
        // gives 15 / 0.75 = 20.0, byte 16 gives 0.0 because bit 4 is dropped, and -1 gives 0x12f =
        // 303, so 404.0. Dividing by 0.75F multiplies by 4/3.
        mxjqwd = (value & 0x12f) / 0.75F;
    }


    /**
     * The constant 4.0 / 3.0 evaluates to about 1.3333, the positive counterpart of the
     * coefficient used at offsets 58 to 61.
     */
    @Serialize(offset = 71, size = 1, coefficient = 4.0 / 3.0)
    public Float fdjxdfh;

    @Serialize(offset = 72, size = 1, coefficient = 1.0, min = 0.0, max = 127.0)
    public Float dsnjzxx;

    @Serialize(offset = 73, size = 1, coefficient = 1.0, min = 0.0, max = 127.0)
    public Float dszskzqwnj;

    @Serialize(offset = 74, size = 1, coefficient = 2.0)
    public Float tgkzfzkb;

    @Serialize(offset = 75, size = 1, coefficient = 0.0, min = 0.0, max = 127.0)
    public Float hgkzxdpyl;

    /**
     * The product is a constant, 512.0.
     */
    @Serialize(offset = 76, size = 1, coefficient = 0.5 * 1024.0)
    public Float tgjhl;

    @Serialize(offset = 77, size = 1, coefficient = 2.0, min = 0.0, max = 127.0)
    public Float tgfh;

    /**
     * yxlc covers offsets 78–81 and yxxj covers 82–85, the only four-byte fields in the record.
     */
    @Serialize(offset = 78, size = 4)
    public Float yxlc;

    @Serialize(offset = 82, size = 4)
    public Float yxxj;

    @Serialize(offset = 86, size = 2, coefficient = 0.0)
    public Float csgzyxxj;

    @Serialize(offset = 88, size = 1, coefficient = 0.0, min = 0.0, max = 127.0)
    public Float jqfkd;

    @Serialize(offset = 89, size = 1, coefficient = 0.0, min = 0.0, max = 127.0)
    public Float pqfkd;

    @Serialize(offset = 90, size = 1, coefficient = 0.0, min = 0.0, max = 127.0)
    public Float tlzcdj;

    @Serialize(offset = 91, size = 1, coefficient = 256.0)
    public Float jqtlzcdxs;

    @Serialize(offset = 92, size = 1, coefficient = 256.0)
    public Float pqtlzcdxs;

    @Serialize(offset = 93, size = 1, coefficient = 2.0)
    public Float jqtlzkz;

    @Serialize(offset = 94, size = 1, coefficient = 2.0)
    public Float pqtlzkz;

    /**
     * Each accessor pair reads or writes the public field as-is: no scaling, masking or bounds
     * from the annotations are applied here. A value set through a setter is therefore assumed to
     * be already decoded.
     */
    public Integer getServerMark() {
        return serverMark;
    }

    public void setServerMark(Integer serverMark) {
        this.serverMark = serverMark;
    }


    public Integer getPartMarkRecord() {
        return partMarkRecord;
    }


    public void setPartMarkRecord(Integer partMarkRecord) {
        this.partMarkRecord = partMarkRecord;
    }


    public Integer getDtcErrorNum() {
        return dtcErrorNum;
    }


    public void setDtcErrorNum(Integer dtcErrorNum) {
        this.dtcErrorNum = dtcErrorNum;
    }


    /**
     * Returns only the two-byte code; its status byte is kept apart in errorCode1Status, so a
     * caller that needs both must read the two getters.
     */
    public Integer getErrorCode1() {
        return errorCode1;
    }


    public void setErrorCode1(Integer errorCode1) {
        this.errorCode1 = errorCode1;
    }


    public Integer getErrorCode1Status() {
        return errorCode1Status;
    }


    public void setErrorCode1Status(Integer errorCode1Status) {
        this.errorCode1Status = errorCode1Status;
    }


    public Integer getErrorCode2() {
        return errorCode2;
    }


    public void setErrorCode2(Integer errorCode2) {
        this.errorCode2 = errorCode2;
    }


    public Integer getErrorCode2Status() {
        return errorCode2Status;
    }


    public void setErrorCode2Status(Integer errorCode2Status) {
        this.errorCode2Status = errorCode2Status;
    }


    /**
     * The accessor list follows declaration order except for csgzhlc, whose pair is placed last.
     */
    public Integer getClbxm() {
        return clbxm;
    }


    public void setClbxm(Integer clbxm) {
        this.clbxm = clbxm;
    }


    public Integer getBczt() {
        return bczt;
    }


    public void setBczt(Integer bczt) {
        this.bczt = bczt;
    }


    public Integer getFdjlqxt() {
        return fdjlqxt;
    }


    public void setFdjlqxt(Integer fdjlqxt) {
        this.fdjlqxt = fdjlqxt;
    }


    public Integer getFdjwtgk() {
        return fdjwtgk;
    }


    public void setFdjwtgk(Integer fdjwtgk) {
        this.fdjwtgk = fdjwtgk;
    }


    public Integer getFdjdtgk() {
        return fdjdtgk;
    }


    public void setFdjdtgk(Integer fdjdtgk) {
        this.fdjdtgk = fdjdtgk;
    }


    public Integer getPfkz() {
        return pfkz;
    }


    public void setPfkz(Integer pfkz) {
        this.pfkz = pfkz;
    }


    public Integer getYcgy() {
        return ycgy;
    }


    public void setYcgy(Integer ycgy) {
        this.ycgy = ycgy;
    }


    public Integer getFdjds() {
        return fdjds;
    }


    public void setFdjds(Integer fdjds) {
        this.fdjds = fdjds;
    }


    public Integer getZsd() {
        return zsd;
    }


    public void setZsd(Integer zsd) {
        this.zsd = zsd;
    }


    public Integer getFdjjjgk() {
        return fdjjjgk;
    }


    public void setFdjjjgk(Integer fdjjjgk) {
        this.fdjjjgk = fdjjjgk;
    }


    public Integer getKtxt() {
        return ktxt;
    }


    public void setKtxt(Integer ktxt) {
        this.ktxt = ktxt;
    }


    public Integer getZdbs() {
        return zdbs;
    }


    public void setZdbs(Integer zdbs) {
        this.zdbs = zdbs;
    }


    public Float getDpdy() {
        return dpdy;
    }


    public void setDpdy(Float dpdy) {
        this.dpdy = dpdy;
    }


    public Float getFdjzs() {
        return fdjzs;
    }


    public void setFdjzs(Float fdjzs) {
        this.fdjzs = fdjzs;
    }


    public Float getMbdsw() {
        return mbdsw;
    }


    public void setMbdsw(Float mbdsw) {
        this.mbdsw = mbdsw;
    }


    public Float getMbdsy() {
        return mbdsy;
    }


    public void setMbdsy(Float mbdsy) {
        this.mbdsy = mbdsy;
    }


    /**
     * cs has no coefficient or increment, so this getter returns whatever the annotated decode or
     * setCs last stored.
     */
    public Float getCs() {
        return cs;
    }


    public void setCs(Float cs) {
        this.cs = cs;
    }


    /**
     * May return a value above 127 when set through setCljsd, since only the annotation names the
     * bound.
     */
    public Float getCljsd() {
        return cljsd;
    }


    public void setCljsd(Float cljsd) {
        this.cljsd = cljsd;
    }


    public Float getFlwcd() {
        return flwcd;
    }


    public void setFlwcd(Float flwcd) {
        this.flwcd = flwcd;
    }


    public Float getFdjlw() {
        return fdjlw;
    }


    public void setFdjlw(Float fdjlw) {
        this.fdjlw = fdjlw;
    }


    public Float getJqwdcd() {
        return jqwdcd;
    }


    public void setJqwdcd(Float jqwdcd) {
        this.jqwdcd = jqwdcd;
    }


    public Float getJqwd() {
        return jqwd;
    }


    public void setJqwd(Float jqwd) {
        this.jqwd = jqwd;
    }


    public Float getHjwd() {
        return hjwd;
    }


    public void setHjwd(Float hjwd) {
        this.hjwd = hjwd;
    }


    public Float getFdjyw() {
        return fdjyw;
    }


    public void setFdjyw(Float fdjyw) {
        this.fdjyw = fdjyw;
    }


    public Float getJql() {
        return jql;
    }


    public void setJql(Float jql) {
        this.jql = jql;
    }


    public Float getJqgyldy() {
        return jqgyldy;
    }


    public void setJqgyldy(Float jqgyldy) {
        this.jqgyldy = jqgyldy;
    }


    public Float getJqgyl() {
        return jqgyl;
    }


    public void setJqgyl(Float jqgyl) {
        this.jqgyl = jqgyl;
    }


    public Float getTbcgq1dy() {
        return tbcgq1dy;
    }


    public void setTbcgq1dy(Float tbcgq1dy) {
        this.tbcgq1dy = tbcgq1dy;
    }


    public Float getTbcgq2dy() {
        return tbcgq2dy;
    }


    public void setTbcgq2dy(Float tbcgq2dy) {
        this.tbcgq2dy = tbcgq2dy;
    }


    public Float getJstbkd() {
        return jstbkd;
    }


    public void setJstbkd(Float jstbkd) {
        this.jstbkd = jstbkd;
    }


    public Float getJqm1dy() {
        return jqm1dy;
    }


    public void setJqm1dy(Float jqm1dy) {
        this.jqm1dy = jqm1dy;
    }


    public Float getJqm2dy() {
        return jqm2dy;
    }


    public void setJqm2dy(Float jqm2dy) {
        this.jqm2dy = jqm2dy;
    }


    public Float getQwjqmjd() {
        return qwjqmjd;
    }


    public void setQwjqmjd(Float qwjqmjd) {
        this.qwjqmjd = qwjqmjd;
    }


    public Float getJqmkd() {
        return jqmkd;
    }


    public void setJqmkd(Float jqmkd) {
        this.jqmkd = jqmkd;
    }


    public Integer getJqmdjkzxh() {
        return jqmdjkzxh;
    }


    public void setJqmdjkzxh(Integer jqmdjkzxh) {
        this.jqmdjkzxh = jqmdjkzxh;
    }


    public Integer getXxsjjsq() {
        return xxsjjsq;
    }


    public void setXxsjjsq(Integer xxsjjsq) {
        this.xxsjjsq = xxsjjsq;
    }


    public Float getPymk() {
        return pymk;
    }


    public void setPymk(Float pymk) {
        this.pymk = pymk;
    }


    public Float getCdsj() {
        return cdsj;
    }


    public void setCdsj(Float cdsj) {
        this.cdsj = cdsj;
    }


    /**
     * Returns the value derived by setGdFloat, or whatever setGdhtqj stored afterwards, whichever
     * ran last.
     */
    public Float getGdhtqj() {
        return gdhtqj;
    }


    /**
     * Stores a ready Float with no mask or scale, overwriting any value from setGdFloat. A later
     * setGdFloat call overwrites it in turn.
     */
    public void setGdhtqj(Float gdhtqj) {
        this.gdhtqj = gdhtqj;
    }


    public Float getRyrjll() {
        return ryrjll;
    }


    public void setRyrjll(Float ryrjll) {
        this.ryrjll = ryrjll;
    }


    public Integer getBzcgqxh1() {
        return bzcgqxh1;
    }


    public void setBzcgqxh1(Integer bzcgqxh1) {
        this.bzcgqxh1 = bzcgqxh1;
    }


    public Integer getBzcgqxh2() {
        return bzcgqxh2;
    }


    public void setBzcgqxh2(Integer bzcgqxh2) {
        this.bzcgqxh2 = bzcgqxh2;
    }


    public Integer getTcdhbzkz1g() {
        return tcdhbzkz1g;
    }


    public void setTcdhbzkz1g(Integer tcdhbzkz1g) {
        this.tcdhbzkz1g = tcdhbzkz1g;
    }


    public Integer getTcdhbzkz2g() {
        return tcdhbzkz2g;
    }


    public void setTcdhbzkz2g(Integer tcdhbzkz2g) {
        this.tcdhbzkz2g = tcdhbzkz2g;
    }


    public Integer getTcdhbzkz3g() {
        return tcdhbzkz3g;
    }


    public void setTcdhbzkz3g(Integer tcdhbzkz3g) {
        this.tcdhbzkz3g = tcdhbzkz3g;
    }


    public Integer getTcdhbzkz4g() {
        return tcdhbzkz4g;
    }


    public void setTcdhbzkz4g(Integer tcdhbzkz4g) {
        this.tcdhbzkz4g = tcdhbzkz4g;
    }


    public Float getYcgqz1z() {
        return ycgqz1z;
    }


    public void setYcgqz1z(Float ycgqz1z) {
        this.ycgqz1z = ycgqz1z;
    }


    public Float getYcgq1() {
        return ycgq1;
    }


    public void setYcgq1(Float ycgq1) {
        this.ycgq1 = ycgq1;
    }


    public Float getYcgq2() {
        return ycgq2;
    }


    public void setYcgq2(Float ycgq2) {
        this.ycgq2 = ycgq2;
    }


    public Float getYcgqjfz() {
        return ycgqjfz;
    }


    public void setYcgqjfz(Float ycgqjfz) {
        this.ycgqjfz = ycgqjfz;
    }


    public Float getCqxzxs() {
        return cqxzxs;
    }


    public void setCqxzxs(Float cqxzxs) {
        this.cqxzxs = cqxzxs;
    }


    public Float getHxqjfzxxz() {
        return hxqjfzxxz;
    }


    public void setHxqjfzxxz(Float hxqjfzxxz) {
        this.hxqjfzxxz = hxqjfzxxz;
    }


    /**
     * Returns the result of whichever setMxjqwd overload ran last, or null if neither has run.
     */
    public Float getMxjqwd() {
        return mxjqwd;
    }


    /**
     * Overloads the byte-taking setMxjqwd: a Float argument selects this version, which stores the
     * value unchanged, while a byte argument selects the masking decoder. An int literal matches
     * neither, since int does not narrow to byte or box to Float.
     */
    public void setMxjqwd(Float mxjqwd) {
        this.mxjqwd = mxjqwd;
    }


    public Float getFdjxdfh() {
        return fdjxdfh;
    }


    public void setFdjxdfh(Float fdjxdfh) {
        this.fdjxdfh = fdjxdfh;
    }


    public Float getDsnjzxx() {
        return dsnjzxx;
    }


    /**
     * Stores without applying the 0 to 127 bounds from the annotation at offset 72.
     */
    public void setDsnjzxx(Float dsnjzxx) {
        this.dsnjzxx = dsnjzxx;
    }


    public Float getDszskzqwnj() {
        return dszskzqwnj;
    }


    public void setDszskzqwnj(Float dszskzqwnj) {
        this.dszskzqwnj = dszskzqwnj;
    }


    public Float getTgkzfzkb() {
        return tgkzfzkb;
    }


    public void setTgkzfzkb(Float tgkzfzkb) {
        this.tgkzfzkb = tgkzfzkb;
    }


    public Float getHgkzxdpyl() {
        return hgkzxdpyl;
    }


    /**
     * Stores without applying the 0 to 127 bounds named at offset 75.
     */
    public void setHgkzxdpyl(Float hgkzxdpyl) {
        this.hgkzxdpyl = hgkzxdpyl;
    }


    public Float getTgjhl() {
        return tgjhl;
    }


    public void setTgjhl(Float tgjhl) {
        this.tgjhl = tgjhl;
    }


    public Float getTgfh() {
        return tgfh;
    }


    /**
     * Stores without applying the 0 to 127 bounds named at offset 77.
     */
    public void setTgfh(Float tgfh) {
        this.tgfh = tgfh;
    }


    public Float getYxlc() {
        return yxlc;
    }


    /**
     * Takes the value as already decoded; nothing here relates it to the four raw bytes at offsets
     * 78–81.
     */
    public void setYxlc(Float yxlc) {
        this.yxlc = yxlc;
    }


    public Float getYxxj() {
        return yxxj;
    }


    public void setYxxj(Float yxxj) {
        this.yxxj = yxxj;
    }


    public Float getCsgzyxxj() {
        return csgzyxxj;
    }


    public void setCsgzyxxj(Float csgzyxxj) {
        this.csgzyxxj = csgzyxxj;
    }


    public Float getJqfkd() {
        return jqfkd;
    }


    /**
     * Stores without applying the 0 to 127 bounds that the annotation gives for jqfkd.
     */
    public void setJqfkd(Float jqfkd) {
        this.jqfkd = jqfkd;
    }


    public Float getPqfkd() {
        return pqfkd;
    }


    public void setPqfkd(Float pqfkd) {
        this.pqfkd = pqfkd;
    }


    public Float getTlzcdj() {
        return tlzcdj;
    }


    /**
     * Stores without applying the 0 to 127 bounds that the annotation gives for tlzcdj.
     */
    public void setTlzcdj(Float tlzcdj) {
        this.tlzcdj = tlzcdj;
    }


    public Float getJqtlzcdxs() {
        return jqtlzcdxs;
    }


    public void setJqtlzcdxs(Float jqtlzcdxs) {
        this.jqtlzcdxs = jqtlzcdxs;
    }


    /**
     * Returns pqtlzcdxs, decoded from the single byte at offset 92, which shares its 256.0
     * coefficient with jqtlzcdxs at 91.
     */
    public Float getPqtlzcdxs() {
        return pqtlzcdxs;
    }


    public void setPqtlzcdxs(Float pqtlzcdxs) {
        this.pqtlzcdxs = pqtlzcdxs;
    }


    public Float getJqtlzkz() {
        return jqtlzkz;
    }


    public void setJqtlzkz(Float jqtlzkz) {
        this.jqtlzkz = jqtlzkz;
    }


    /**
     * Reads the field for the last annotated byte, offset 94.
     */
    public Float getPqtlzkz() {
        return pqtlzkz;
    }


    public void setPqtlzkz(Float pqtlzkz) {
        this.pqtlzkz = pqtlzkz;
    }


    /**
     * Placed after all other accessors although csgzhlc is declared among the first fields; it
     * behaves like the others, returning null until a value is assigned.
     */
    public Float getCsgzhlc() {
        return csgzhlc;
    }


    /**
     * Stores the Float as given, like every other setter here, with no use of the annotation
     * attributes.
     */
    public void setCsgzhlc(Float csgzhlc) {
        this.csgzhlc = csgzhlc;
    }
}
