/*
 * Around advice for methods carrying UseLock. It evaluates the annotation's SpEL key against the
 * call's arguments, adds the prefix, then asks DistributedLockUtil for the lock with the
 * annotation's lease time, wait time and unit. If the lock is not obtained, a BusinessException is
 * thrown and the method does not run. Otherwise the method runs and the lock is released in
 * finally, whether it returns or throws.
 */
package com.zennerix.shopping.common.redisson.aspect;

import com.zennerix.shopping.common.exception.BusinessException;
import com.zennerix.shopping.common.redisson.UseLock;
import com.zennerix.shopping.common.utils.DistributedLockUtil;

import java.lang.reflect.Method;

import org.apache.commons.lang.StringUtils;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.expression.MethodBasedEvaluationContext;
import org.springframework.core.LocalVariableTableParameterNameDiscoverer;
import org.springframework.expression.EvaluationContext;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;

@Aspect
public class LockAspect {
    private static final Logger log = LoggerFactory.getLogger(LockAspect.class);

    /**
     * 挂载了{@link UseLock}的方法切面
     */
    @Around("@annotation(com.zennerix.shopping.common.redisson.UseLock)")
    public Object aroundUseLock(ProceedingJoinPoint pjp) throws Throwable {
        Method method = ((MethodSignature) pjp.getSignature()).getMethod();
        UseLock lockInfo = method.getAnnotation(UseLock.class);
        String lockKey = getLockKey(pjp, method, lockInfo);
        // keepLockTime is passed as the lease time and tryLockWaitTime as the wait, so 10 and 3
        // wait up to 3 units and hold the lock for at most 10.
        boolean lockResult = DistributedLockUtil.tryLock(lockKey, lockInfo.keepLockTime(), lockInfo.tryLockWaitTime(), lockInfo.timeUnit());
        
        if(!lockResult){
            throw new BusinessException("操作过于频繁，请稍后再试！");
        }
        
        try {
            return pjp.proceed();
        } finally {
            // Releasing in finally keeps the key from staying locked when the method throws.
            DistributedLockUtil.unlock(lockKey);
        }
    }

    /**
     * 根据{@link UseLock#key()}生成最终的锁key，因为需要支持SPEL表达式，
     * 所以这里还需要结合方法参数数据，原理也很简单，就是通过{@link LocalVariableTableParameterNameDiscoverer}
     * 获得方法参数名称，然后将方法参数设值到调用SPEL的上下文中
     */
    private String getLockKey(ProceedingJoinPoint pjp, Method method, UseLock lockInfo) {
        // Each of the three checks here fails with the same generic message before any lock is
        // attempted.
        if (StringUtils.isBlank(lockInfo.key())) {
            log.error("【key值为空】在执行方法：{}的之前获取锁失败！", pjp.getSignature());
            throw new BusinessException("处理失败！");
        }
        LocalVariableTableParameterNameDiscoverer discoverer = new LocalVariableTableParameterNameDiscoverer();
        String[] params = discoverer.getParameterNames(method);
        // A method whose parameter names are missing or empty cannot use UseLock, because the key
        // expression needs parameters to refer to.
        if (null == params || params.length < 1) {
            log.error("【方法参数为空】在执行方法：{}的之前获取锁失败！", pjp.getSignature());
            throw new BusinessException("处理失败！");
        }
        EvaluationContext context = new MethodBasedEvaluationContext(pjp.getTarget(), method, pjp.getArgs(), discoverer);
        for (int i = 0; i < params.length; i++) {
            // Each argument is bound by its parameter name, so key "#order.id" reads the id
            // property of the parameter named order.
            context.setVariable(params[i], pjp.getArgs()[i]);
        }
        ExpressionParser parser = new SpelExpressionParser();
        // The result is converted to String, and a null or blank value is rejected below.
        String lockKey = parser.parseExpression(lockInfo.key()).getValue(context, String.class);
        if (StringUtils.isBlank(lockKey)) {
            log.error("【生成的lockKey值为空】在执行方法：{}的之前获取锁失败！", pjp.getSignature());
            throw new BusinessException("处理失败！");
        }
        // prefix defaults to empty, so without it the lock key is just the evaluated value.
        return lockInfo.prefix()+lockKey;
    }
}
