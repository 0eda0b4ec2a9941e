package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
}
