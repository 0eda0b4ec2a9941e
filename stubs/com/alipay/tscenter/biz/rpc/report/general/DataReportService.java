// Stand-in for com.alipay.tscenter.biz.rpc.report.general.DataReportService (the Alipay SDK is not rebuilt here): the RPC service
// interface; the code calls none of its methods.
package com.alipay.tscenter.biz.rpc.report.general;

public interface DataReportService {
}
