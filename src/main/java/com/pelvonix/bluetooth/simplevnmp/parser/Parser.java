package com.pelvonix.bluetooth.simplevnmp.parser;

/**
 * Two-way codec between a bean T and its encoded form V; decode fills the given bean in place
 * instead of returning a new one.
 */
public interface Parser<T,V> {
    V encode(T requestBean);

    /**
     * @param requestBean 解析后的对象
     * @param result      数据
     */
    void decode(T requestBean, V result);
}
