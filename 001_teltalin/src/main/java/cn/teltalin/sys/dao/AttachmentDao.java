/*
 * Binds BaseDao to Attachment records and AttachmentSearch criteria, adding no methods.
 */
package cn.teltalin.sys.dao;

import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.sys.po.Attachment;
import cn.teltalin.sys.search.AttachmentSearch;

public interface AttachmentDao extends BaseDao<Attachment, AttachmentSearch> {
}
