/*
 * Event whose payload is a list of WorkCar objects, read through getmData().
 */
package com.evrolio.yifeng.eventbus;

import com.evrolio.yifeng.entity.business.WorkCar;

import java.util.List;

public class LoadMyCar extends BaseEvent<List<WorkCar>> {
}
