/*
 * Declares the Notice service over Notice and NoticeSearch. save stores a NoticeVo and returns a
 * Result, and getVoById returns the NoticeVo for an id.
 */
package cn.teltalin.busi.service;

import cn.teltalin.busi.po.Notice;
import cn.teltalin.busi.search.NoticeSearch;
import cn.teltalin.busi.vo.NoticeVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

public interface NoticeService extends BaseService<Notice, NoticeSearch> {

	/**
	 * 保存通知信息
	 * @param noticeVo
	 * @return
	 */
	public Result save(NoticeVo noticeVo);
	
	public NoticeVo getVoById(Integer id);
}
