package cn.teltalin.busi.service;

import cn.teltalin.busi.po.Knowledge;
import cn.teltalin.busi.search.KnowledgeSearch;
import cn.teltalin.busi.vo.KnowledgeVo;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;

/**
 * 知识库服务接口
 *
 */
public interface KnowledgeService extends BaseService<Knowledge, KnowledgeSearch>{
	
	/**
	 * 新增知识信息
	 * @param knowledgeVo
	 * @return
	 */
	Result addKnowledgeVo(KnowledgeVo knowledgeVo);
	
	/**
	 * 修改知识信息
	 * @param knowledgeVo
	 * @return
	 */
	Result updateKnowledgeVo(KnowledgeVo knowledgeVo);
}
