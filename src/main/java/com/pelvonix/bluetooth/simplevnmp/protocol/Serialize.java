package com.pelvonix.bluetooth.simplevnmp.protocol;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention is required so the annotation stays readable by reflection.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Serialize {
    /**
     *  开始位置
     * @return
     */
    int offset() default 0;

    /**
     * 数据长度， 0和-1表示不定长
     * @return
     */
    int size() default -1;

    /**
     * 长度字段所在位置
     * @return
     */
    int lenOffset() default -1;

    /**
     * 长度字段所占个数
     * @return
     */
    int lenSize() default 0;
    /**
     * 单位
     * @return
     */
    String unit() default "byte";

    /**
     * 数据是否使用大端模式
     *
     * @return
     */
    boolean isBigEndian() default true;
    /**
     * 字符编码
     *
     * @return utf-8
     */
    String charset() default "utf-8";

    /**
     * 正负号
     *  1为正数，-1为负数
     * @return
     */
    int sign() default -1;
    /**
     * 系数， 与实际值相乘
     *
     * @return
     */
    double coefficient() default 1;

    /**
     * 增值 ， 与实际值相加
     *
     * @return
     */
    double increment() default 0;


    /**
     * 最大值
     * @return
     */
    double max() default Long.MAX_VALUE;

    /**
     * 最小值
     * @return
     */
    double min() default Long.MIN_VALUE;

}
