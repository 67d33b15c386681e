/*
 * Reuses Region unchanged as a value object, fixing only its serialization version.
 */
package cn.teltalin.sys.vo;

import cn.teltalin.sys.po.Region;

/**
 * 地区表
 * 
 * @ClassName: RegionVo
 */
public class RegionVo extends Region {

	private static final long serialVersionUID = 8706422021736974967L;

}
