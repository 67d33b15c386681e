package cn.teltalin.sys.dao.impl;

import cn.teltalin.core.frame.dao.impl.BaseDaoImpl;
import cn.teltalin.sys.dao.AttachmentDao;
import cn.teltalin.sys.po.Attachment;
import cn.teltalin.sys.search.AttachmentSearch;

import org.springframework.stereotype.Repository;

/**
 * 附件信息表
 * 
 * @ClassName: AttachmentDaoImpl
 */
@Repository
public class AttachmentDaoImpl extends BaseDaoImpl<Attachment, AttachmentSearch> implements AttachmentDao {
	
}
