package com.bradelor.terdev.hp.circularprogress.painter;

/**
 * 绘制外部圆形的类
 */
public interface ExternalCirclePainter extends Painter {

}
