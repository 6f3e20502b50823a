/*
 * Plain data holder for one draw record: a term, its ball strings and three precomputed summaries
 * (size ratio, parity ratio, sum tail). Every field is a string or list of strings, and no setter
 * checks its input.
 */
package com.ixvazo.mall.entitys.entitys;

import java.util.List;

public class OpenNumberEntity {
    private String Term;
    /**
     * setBalls stores the caller's list reference, and getBalls returns that same list.
     */
    private List<String> balls;
    private String SizeRatio;//大小比率
    private String ParityRatio;//单双比率
    private String SumValue;//和值尾数
    public String getTerm() {
        return Term;
    }

    public void setTerm(String term) {
        Term = term;
    }

    public List<String> getBalls() {
        return balls;
    }

    public void setBalls(List<String> balls) {
        this.balls = balls;
    }

    public String getSizeRatio() {
        return SizeRatio;
    }

    public void setSizeRatio(String sizeRatio) {
        SizeRatio = sizeRatio;
    }

    public String getParityRatio() {
        return ParityRatio;
    }

    public void setParityRatio(String parityRatio) {
        ParityRatio = parityRatio;
    }

    public String getSumValue() {
        return SumValue;
    }

    public void setSumValue(String sumValue) {
        SumValue = sumValue;
    }
}
