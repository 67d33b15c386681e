/*
 * Reuses Attachment unchanged as a value object, adding only a fixed serialization version.
 */
package cn.teltalin.sys.vo;

import cn.teltalin.sys.po.Attachment;

/**
 * 
 * @ClassName: AttachmentVo
 * @Description: 附件信息表
 */
public class AttachmentVo extends Attachment {

	private static final long serialVersionUID = 104783427642492586L;
}
