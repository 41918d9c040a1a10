/*
 * Adds no fields or methods to NetResponsBody, so only inherited state is carried.
 */
package com.evrolio.yifeng.entity.netentity.inetentityrespons;

import com.evrolio.yifeng.entity.netentity.NetResponsBody;

public class NetResponseQuestionFeedback extends NetResponsBody {
}
