/*
 * Declares attachment operations on top of the base service: saveAttach binds a batch of
 * attachments to one source id and type, and getListBy filters one source's attachments by state.
 */
package cn.teltalin.sys.service;

import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.BaseService;
import cn.teltalin.sys.po.Attachment;
import cn.teltalin.sys.search.AttachmentSearch;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.List;

public interface AttachmentService extends BaseService<Attachment, AttachmentSearch> {

    //保存附件，按照来源关系更新或者只新增
    Result saveAttach(List<AttachmentVo> list, Integer sourceId, Integer sourceType, Boolean onlyAdd);

    List<AttachmentVo> getListBy(Integer sourceId, Integer sourceType, Integer state);
}
