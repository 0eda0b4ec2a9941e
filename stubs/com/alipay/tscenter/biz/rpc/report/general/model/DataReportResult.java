// Stand-in for com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult (the Alipay SDK
// is not rebuilt here): the result of a data report; the code reads none of its fields.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
}
