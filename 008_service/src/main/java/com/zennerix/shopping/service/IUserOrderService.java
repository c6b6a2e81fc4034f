package com.zennerix.shopping.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zennerix.shopping.dal.entity.UserOrder;
import com.zennerix.shopping.integration.kuaidi.model.TrackInfoVo;
import com.zennerix.shopping.model.dto.UserOrderDto;
import com.zennerix.shopping.model.query.OrderBehaviorDto;
import com.zennerix.shopping.model.query.UserOrderQuery;
import com.zennerix.shopping.model.vo.ExprortOrderVo;
import com.zennerix.shopping.model.vo.H5OrderVo;
import com.zennerix.shopping.model.vo.UserOrderVo;
import com.zennerix.shopping.service.base.BaseService;

import java.util.List;

/**
 * <p>
 * 用户行为订单 服务类
 * </p>
 *
 *
 */
public interface IUserOrderService extends BaseService<UserOrder> {

    /**
     * 增加订单信息
     *
     * @param orderDto dto
     * @return vo
     */
    H5OrderVo addOrder(UserOrderDto orderDto);

    /**
     * 分页
     *
     * @param orderQuery query
     * @return page
     */
    Page<UserOrderVo> getPage(UserOrderQuery orderQuery);

    /**
     * 导入订单
     *
     * @param orderVos     voList
     * @param company      快递公司
     * @param advertiserId 广告主编号
     * @return 导入详情
     */
    String importOrder(List<ExprortOrderVo> orderVos, String company, Integer advertiserId);

    /**
     * 修改订单状态
     *
     * @param id     编号
     * @param status 状态
     */
    void updateStatus(Integer id, Integer status);

    /**
     * 获取订单信息
     *
     * @param id 编号
     * @return vo
     */
    UserOrderVo getOrderInfo(Integer id);

    /**
     * 批量取消订单
     *
     * @param cancelVos    订单号集合
     * @param advertiserId 广告主编号
     * @return 结果
     */
    String batchCancel(List<ExprortOrderVo> cancelVos, Integer advertiserId);

    /**
     * 获取物流信息
     *
     * @param id  编号
     * @return vo
     */
    TrackInfoVo getTrackInfo(Integer id);

    /**
     * 更新发货信息
     *
     * @param id          编号
     * @param trackingNum 快递单号
     * @param company     快递公司
     */
    void updateSendStatus(Integer id, String trackingNum, String company);

    /**
     * 免单获取支付结果
     *
     * @param orderNum 订单号
     * @return payResult
     */
    Boolean getPayResult(String orderNum);

    /**
     * 手机验证码判空验证
     *
     * @param mobile  手机号
     * @param captcha 验证码
     */
    void verifySmsCaptcha(String mobile, String captcha);

    /**
     * 根据优惠券获取订单类型
     *
     * @param orderBehaviorDto couponCode
     * @return orderType
     */
    String updateBehaviorType(OrderBehaviorDto orderBehaviorDto);
}
