/*
 * Stores attachments against a source given by source id and type, on top of the generic base
 * service backed by AttachmentDao. In one transaction, saveAttach stamps each submitted item with
 * its source and sorts it into records to keep or to insert. Unless only adding, it then cancels
 * the source's effective records that were not kept. Last, it batch-inserts the new ones.
 */
package cn.teltalin.sys.service.impl;

import cn.teltalin.core.exception.ServiceException;
import cn.teltalin.core.frame.dao.BaseDao;
import cn.teltalin.core.frame.domain.Result;
import cn.teltalin.core.frame.service.impl.BaseServiceImpl;
import cn.teltalin.sys.constant.BusiConstant;
import cn.teltalin.sys.dao.AttachmentDao;
import cn.teltalin.sys.po.Attachment;
import cn.teltalin.sys.search.AttachmentSearch;
import cn.teltalin.sys.service.AttachmentService;
import cn.teltalin.sys.vo.AttachmentVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AttachmentServiceImpl extends BaseServiceImpl<Attachment, AttachmentSearch> implements AttachmentService {

    @Autowired
    private AttachmentDao attachmentDao;

    /**
     * Hands the injected AttachmentDao to BaseServiceImpl, whose getList, batchUpdate and batchAdd
     * this class calls.
     */
    @Override
    protected BaseDao<Attachment, AttachmentSearch> getBaseDao() {
        return attachmentDao;
    }

    @Override
    @Transactional
    public Result saveAttach(List<AttachmentVo> list, Integer sourceId, Integer sourceType, Boolean onlyAdd) {
        Result result = new Result();
        Boolean flag = false;
        // A missing source id or type returns error 4006 before anything is read or written.
        if (sourceId == null) {
            result.setError(4006, "附件来源id不能为空");
            return result;
        }
        if (sourceType == null) {
            result.setError(4006, "附件来源类型不能为空");
            return result;
        }
        List<AttachmentVo> updateList = null;
        List<AttachmentVo> addList = null;
        Date curDate = new Date();
        if (list != null && list.size() > 0) {
            //构建存储对象
            for (AttachmentVo attachmentVo : list) {
                attachmentVo.setSourceId(sourceId);
                attachmentVo.setSourceType(sourceType);
                // The table name and the remark both come from lookups keyed by sourceType.
                attachmentVo.setSourceTable(BusiConstant.AttachSource.AttachSourceMap.get(sourceType));
                //不管是新增或者修改都认为数据是有效的
                attachmentVo.setState(BusiConstant.AttachState.EFFECTIVE);
                attachmentVo.setRemark(BusiConstant.AttachSource.AttachSourceRemarkMap.get(sourceType));
                // Only when onlyAdd is false does a supplied id mean "keep this existing record";
                // otherwise, or with no id, the item is inserted and gets the shared creation
                // time.
                if (!onlyAdd && attachmentVo.getId() != null) {
                    if (updateList == null) {
                        updateList = new ArrayList<AttachmentVo>();
                    }
                    updateList.add(attachmentVo);
                } else {//新增
                    if (addList == null) {
                        addList = new ArrayList<AttachmentVo>();
                    }
                    attachmentVo.setCreateTime(curDate);
                    addList.add(attachmentVo);
                }
            }
        }
        // Every effective record of the source is set to CANCEL, then set back to EFFECTIVE if its
        // id was submitted, so an empty or null list cancels them all. Example: existing 5, 6 and
        // 7, with a submitted id 6 plus one item without an id, keeps 6, cancels 5 and 7, and adds
        // the new item. Only the state and update time of existing rows are written.
        if (!onlyAdd) {
            //1、先把这个来源下原有的状态为正常的标记为删除
            AttachmentSearch existSearch = new AttachmentSearch();
            existSearch.setState(BusiConstant.AttachState.EFFECTIVE);
            existSearch.setSourceId(sourceId);
            existSearch.setSourceType(sourceType);
            List<AttachmentVo> existList = this.getList(existSearch);
            if (existList != null && existList.size() > 0) {
                for (AttachmentVo attachmentVo : existList) {
                    attachmentVo.setUpdateTime(curDate);
                    attachmentVo.setState(BusiConstant.AttachState.CANCEL);
                    //提交上来要显示的
                    if (updateList != null && updateList.size() > 0) {
                        for (AttachmentVo update : updateList) {
                            // Compares with intValue, because == on two Integer objects would
                            // compare references.
                            if (attachmentVo.getId().intValue() == update.getId().intValue()) {
                                attachmentVo.setState(BusiConstant.AttachState.EFFECTIVE);
                            }
                        }
                    }
                }
                flag = this.batchUpdate(existList);
                // Throwing, rather than only returning the error, stops the insert below from
                // running after a failed update.
                if (!flag) {
                    result.setError(4006, "更新附件信息失败");
                    throw new ServiceException("更新附件信息失败");
                }
            }
        }

        if (addList != null) {
            flag = this.batchAdd(addList);
            if (!flag) {
                result.setError(4006, "添加附件信息失败");
                throw new ServiceException("添加附件信息失败");
            }
        }
        result.setOK(200, "保存附件成功");
        return result;
    }

    @Override
    public List<AttachmentVo> getListBy(Integer sourceId, Integer sourceType, Integer state) {
        //查询附件
        AttachmentSearch attachmentSearch = new AttachmentSearch();
        attachmentSearch.setSourceId(sourceId);
        attachmentSearch.setSourceType(sourceType);
        attachmentSearch.setState(state);
        return this.getList(attachmentSearch);
    }
}
