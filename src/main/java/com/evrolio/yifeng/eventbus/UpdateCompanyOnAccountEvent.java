/*
 * Event whose payload is a single Company, read through getmData().
 */
package com.evrolio.yifeng.eventbus;

import com.evrolio.yifeng.entity.business.Company;

public class UpdateCompanyOnAccountEvent extends BaseEvent<Company> {
}
