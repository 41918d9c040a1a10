/*
 * Narrows HeaderCallback to body types that extend NetResponsBody, adding no behaviour.
 */
package com.evrolio.yifeng.net;

import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public abstract class BaseCallback<T extends NetResponsBody> extends HeaderCallback<T> {

}
