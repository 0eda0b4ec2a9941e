package com.alipay.tscenter.biz.rpc.report.general;

public interface DataReportService {
}
