package com.bradelor.terdev.hp.circularprogress.painter;

/**
 * 绘制内部圆形的类
 */
public interface InternalCirclePainter extends Painter {

}
