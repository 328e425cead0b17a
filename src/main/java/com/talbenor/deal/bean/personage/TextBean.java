/*
 * Holds fixed Chinese display content for a trading client: HTML fragments for a risk disclosure,
 * deposit tips, withdrawal tips and directional-transfer rules, plus label lists for payment
 * methods and banks. Nothing is loaded or computed; every field is set inline, and each getter
 * returns either that field or a freshly built list. No method depends on another or on call
 * order. There are no setters, so the text stays the same after construction. Figures quoted in
 * the text, such as fees and limits, are display copy only and are not checked anywhere in this
 * class.
 */
package com.talbenor.deal.bean.personage;

import java.util.ArrayList;

/**
 * Instances carry no per-user state, so any instance returns identical content.
 */
public class TextBean {
    /**
     * This is rendered as HTML. The paragraphs holding only &nbsp; act as vertical spacers,
     * because a truly empty paragraph collapses to nothing. The \n breaks only lay out the source
     * and do not change the rendered layout.
     */
    private String riskBook = "<div class=\"clause_detail\">\n" + "            <p>&nbsp;</p>\n"
            + "            <p style=\"font-weight: bold\">尊敬的会员：</p>\n"
            + "            <p>&nbsp;</p>\n"
            + "            <p>广西华利达大宗商品交易平台（以下简称交易平台）的大宗商品交易业务是一种潜在风险较高的投资品种，对会员的风险承受能力、理解风险的程度、风险控制能力以及投资经验有较高的要求。客户签署本协议，代表其在广西华利达大宗商品交易平台进行大宗商品交易业务的风险认知及了解。</p>\n"
            + "            <p>&nbsp;</p>\n"
            + "            <p>本揭示书旨在向会员充分揭示投资风险，并且帮助会员评估和确定自身的能力。本揭示书披露了交易过程中可能发生的各种风险因素，但并没有完全包括所有关于大宗商品交易的风险。鉴于投资风险的存在，在签订本协议及进行交易前，会员应该仔细阅读本风险揭示书，必须确保自己理解有关交易的性质、规则，并依据自身的投资经验、目标、财务状况、承担风险的能力等自行决定是否参与此交易。</p>\n"
            + "            <p>&nbsp;</p>\n"
            + "            <p>对于本揭示书有不理解或不清晰的地方应该及时咨询相关的机构，对揭示书不存在异议时请亲笔签字确认。</p>\n"
            + "            <p>&nbsp;</p>\n"
            + "            <p style=\"font-weight: bold\">温馨提示</p>\n"
            + "            <p>&nbsp;</p>\n"
            + "            <p>1、大宗商品交易业务具有高投机性和高风险性，不适合利用养老基金、债务资金（如银行贷款）等进行投资。</p>\n"
            + "            <p>&nbsp;</p>\n"
            + "            <p>2、大宗商品交易业务只适合于以下会员：</p>\n" + "            <p>&nbsp;</p>\n"
            + "            <p>（1）年满18周岁并具有完全民事行为能力的中国公民；</p>\n"
            + "            <p>&nbsp;</p>\n"
            + "            <p>（2）能够充分理解有关于此交易的一切风险，并且具有风险承受能力的会员；</p>\n"
            + "            <p>&nbsp;</p>\n"
            + "            <p>（3）因投资失误而造成帐户资金部分或者全部损失、仍不会改变其正常生活方式的会员。</p>\n"
            + "            <p>&nbsp;</p>\n" + "            <p style=\"font-weight: bold\">相关的风险揭示</p>\n"
            + "            <p>&nbsp;</p>\n" + "            <p>1、政策风险</p>\n" + "            <p>&nbsp;</p>\n"
            + "            <p>由于国家法律、法规、政策的变化，紧急措施的出台，相关监管部门监管措施的实施，交易平台交易规则的修改等原因，均可能会对会员产生影响，会员必须承担由此导致的损失。</p>\n"
            + "            <p>&nbsp;</p>\n" + "            <p>2、价格波动的风险</p>\n" + "            <p>&nbsp;</p>\n"
            + "            <p>大宗商品作为一种特殊的具有投资价值的商品，其价格受多种因素的影响（如相关市场走势、政治局势等），这些因素对大宗商品价格的影响机制非常复杂，会员在实际操作中难以全面把握，因而存在出现投资失误的可能性，如果不能有效控制风险，则可能遭受较大的损失，会员必须独自承担由此导致的一切损失。</p>\n"
            + "            <p>&nbsp;</p>\n" + "            <p>3、技术风险</p>\n" + "            <p>&nbsp;</p>\n"
            + "            <p>此业务通过电子通讯技术和互联网技术来实现。有关服务及软、硬件服务由不同的供应商提供，可能会存在品质和稳定性方面的风险；不能控制电讯信号的强弱，也不能保证交易客户端的设备配置或者连接的稳定性以及互联网传播和接收的实时性。故由以上通讯或网络故障导致的某些服务中断或延时可能会对会员的投资产生影响。" +
            "另外，会员的电脑系统可能被病毒或网络黑客攻击，从而使会员决策无法正确或及时执行。对于上述不确定因素的出现也存在着一定的风险，有可能会对会员的投资产生影响，会员应该充分了解并承担由此造成的全部损失。</p>\n" +
            "            <p>&nbsp;</p>\n"
            + "            <p>4、交易风险</p>\n" + "            <p>&nbsp;</p>\n"
            + "            <p>（1）会员需要了解交易平台的大宗商品交易业务具有低保证金和高杠杆比例投资的特点，可能导致快速的盈利或者亏损。若因行情出现的较大波动造成较大的亏损。根据亏损的程度，会员必须有条件满足随时追加保证金的要求，会员必须承担由此造成的全部损失。</p>\n"
            + "            <p>&nbsp;</p>\n"
            + "            <p>（2）大宗商品指导价格可能会与其他途径的报价存在微弱的差距，交易平台并不能保证其交易价格与其他市场保持完全一致性。</p>\n"
            + "            <p>&nbsp;</p>\n"
            + "            <p>（3）会员在交易平台的交易系统内，一经成交即不可撤销，会员必须接受这种方式可能带来的风险。</p>\n"
            + "            <p>&nbsp;</p>\n"
            + "            <p>（4）交易平台、会员及其工作人员不会对会员做出获利保证，并且不会与会员分享收益或共担风险。会员应知晓针对大宗商品交易业务的任何获利保证或者不会发生亏损的承诺均不可能且没有根据。</p>\n"
            + "            <p>&nbsp;</p>\n"
            + "            <p>（5）会员的成交行为是建立在自己的自主决定之上。交易平台、会员及其员工提供的任何关于市场的分析和信息，仅供会员参考，同时也不构成任何要约。由此而造成的交易风险由会员自行承担。</p>\n"
            + "            <p>&nbsp;</p>\n" +
            "            <p>（6）平台有可能出现偶然性的明显的错误报价，可能事后会对错价及错价产生的盈亏做出纠正，由此而造成的交易风险由会员自行承担。</p>\n"
            + "            <p>&nbsp;</p>\n" + "            <p>5、不可抗风险</p>\n" + "            <p>&nbsp;</p>\n"
            + "            <p>任何因交易平台不能够控制的原因，包括但不仅限于地震、水灾、火灾、暴动、罢工、战争、政府管制、国际或国内的禁止或者限制以及停电、技术故障、电子故障等其它无法预测和防范的不可抗事件，都有可能会对会员的交易产生影响，会员应该充分了解并承担由此造成的全部损失。</p>\n"
            + "            <p>&nbsp;</p>\n" + "            <p style=\"font-weight: bold\">特别提示</p>\n"
            + "            <p>&nbsp;</p>\n" +
            "            <p>1、会员在参与之前务必详尽的了解大宗商品的基本知识和相关风险以及交易所有关的业务规则等，依法从事大宗商品投资业务。</p>\n"
            + "            <p>&nbsp;</p>\n" + "            <p>2、交易平台与现有的国内其他大宗商品交易市场相比，在交易模式、交易规则等方面存在着一定的差别；而且交易平台为了确保市场“公开、公平、公正”和健康稳定地发展，将采取更加严格的措施，强化市场的监管。请您务必密切关注有关于该市场的公告、风险提示等信息，及时了解市场风险状况，做到理性投资，切忌盲目跟风。</p>\n"
            + "            <p>&nbsp;</p>\n" +
            "            <p>3、会员在开通交易之前，请配合会员开通会员的适当性管理工作，完整、如实地提供开户所需要的信息，不得采取弄虚作假等手段规避有关的要求，否则，交易平台可以拒绝为其开通交易服务。</p>\n"
            + "            <p>&nbsp;</p>\n" + "            <p>4、本风险揭示书上述风险揭示事项仅为列举性质，未能详尽的列明有关该市场交易的所有风险因素，会员参与该市场投资之前，还应认真对其它可能存在风险因素有所了解和掌握。</p>\n"
            + "            <p>&nbsp;</p>\n"
            + "            <p>5、我们诚挚的希望和建议会员，从风险承受能力等自身实际情况出发，审慎地决定是否参与此市场的大宗商品投资，合理地配置自己的金融资产。</p>\n"
            + "            <p>&nbsp;</p>\n" + "            <p>6、会员须确保已经认真阅读本风险揭示书，并对以上风险说明完全理解和同意，自愿承担交易风险以及交易过程中可能产生的一切损失。</p>\n"
            + "            <p>&nbsp;</p>\n" + "\n"
            + "            <h2>广西华利达大宗商品交易平台</h2>\n" + "            <h2>二〇一七年五月</h2>\n"
            + "        <!--<p class=\"notice_butn\"><input type=\"button\" value=\"不同意\" onclick=\"closeDiv('MyDiv', 'fade')\">&nbsp;&nbsp;<input type=\"button\" value=\"同意\" onclick=\"closeDiv('MyDiv', 'fade')\"></p>-->\n"
            + "        </div>";


    /**
     * Deposit tips sit in a div with class deposit_about, so page styling keyed to that class
     * applies. The five numbered paragraphs are plain text and quote no amounts.
     */
    private String payHintText = "<div class=\"deposit_about\">\n"
            + "    <p>温馨提示：</p>\n"
            + "    <p>1）请注意所有充值提现款项均会实时更新显示在账户中，本公司不会另行发出</p>\n"
            + "    <p>2）入账通知书。若支付超过5分钟还未到账，请及时联系客服进行处理；</p>\n"
            + "    <p>3）请在支付之前确认您的银行卡已开通银联无卡支付功能，否则会提示“您的银行卡未开通网上支付权限”；</p>\n"
            + "    <p>4）请确认在支付之前您的银行卡有对应的网上支付额度，充值额度由您所持银行卡的网上支付额度和银行配置给第三方支付平台的额度来决定；</p>\n"
            + "    <p>5）客户充值不收取任何手续费；</p>\n"
            + "\n"
            + "</div>";

    /**
     * Built without newlines or a class attribute, so it renders with default div styling. The
     * quoted fee is 2% capped at 100 per withdrawal: withdrawing 3000 shows a fee of 60, while
     * 6000 would give 120 and is capped at 100. This class enforces none of these limits.
     */
    private String withdrawHintText = "<div>" +
            "    <p>温馨提示：</p>" +
            "    <p>1） 提现时间为：交易日上午9:30-11:30,下午13:00-15:00；</p>" +
            "    <p>2） 提现扣除2%手续费,单笔最高100元;单笔提现金额不能低于100元,单笔提现金额不能超出20000元,单日提现最高50000元；</p>" +
            "    <p>3） 提现提交成功后将于1-3个工作日到账,具体时间以银行到账时间为准；</p>" +
            "    <p>4） 为避免延误,提交提现指示之前,请确认您提交的银行卡资料信息是否正确。若因为银行卡信息不正确的原因导致未到账,我方不负责任何法律责任；</p>" +
            "</div>";

    /**
     * Rules for directional transfers, shown in the same clause_detail container as the risk
     * disclosure. The quote band is plus or minus 30% of the day's closing price, inclusive, so a
     * close of 100 allows quotes from 70 to 130. Each side pays five per thousand of turnover,
     * which is 50 on a 10,000 deal.
     */
    private String directionalTransText = "<div class=\"clause_detail\">\n"
            + "            <h4>文化艺术电商平台定向转让相关规则</h4>\n"
            + "            <p>一、定向转让时间：转让日15:01-16:00</p>\n"
            + "            <p>二、报价范围：当日应价转让收盘价的正负30%以内，含30%。</p>\n"
            + "            <p>三、定向转让流程：</p>\n"
            + "            <p>1、转让双方线下协商，达成转让意向；</p>\n"
            + "            <p>2、一方通过定向转让功能向对方发送转让请求，在对方应答操作之前，可以撤销请求；</p>\n"
            + "            <p>3、对方收到转让请求后，可以进行两种应答操作：同意或拒绝。如对方选择同意，则定向转让成功；如对方选择拒绝，则应填写说明拒绝原因，发送后请求方可查阅该信息；</p>\n"
            + "            <p>4、定向转让数量计入商户整体持仓量，定向转让的价格不体现在转让行情数据上；</p>\n"
            + "            <p>5、当日16:00时收盘后，未应答的定向转让请求会被系统自动撤销。</p>\n"
            + "            <p>四、定向转让手续费；向转让方和受让方分别收取成交额的千分之五。</p>\n"
            + "            <p>五、该规则自发布日起生效。</p>\n"
            + "            <p>六、协议最终解释权归文化艺术电商平台所有。</p>\n"
            + "        </div>\n";

    /**
     * Returns a new single-entry list on each call, so a caller that adds or removes entries does
     * not affect later callers.
     */
    public ArrayList<String> getPayWayList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("银联鉴权");
        return list;
    }

    /**
     * Returns the shared HTML field itself; because Java Strings are immutable, handing out the
     * reference cannot let a caller alter the disclosure.
     */
    public String getRiskBook() {
        return riskBook;
    }

    /**
     * Builds a new list of seventeen bank display names on every call, so one caller's changes
     * stay local. ArrayList keeps insertion order, so callers always see the names in the order
     * added below.
     */
    public ArrayList<String> getBankNameList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("工商银行");
        list.add("农业银行");
        list.add("中国银行");
        list.add("建设银行");
        list.add("招商银行");
        list.add("储蓄银行");
        list.add("交通银行");
        list.add("浦发银行");
        list.add("民生银行");
        list.add("兴业银行");
        list.add("平安银行");
        list.add("中信银行");
        list.add("华夏银行");
        list.add("广发银行");
        list.add("光大银行");
        list.add("北京银行");
        list.add("宁波银行");
        return list;
    }

    public String getPayHintText() {
        return payHintText;
    }

    /**
     * The returned markup has no line breaks between tags, so anything that splits or diffs it by
     * line sees a single line.
     */
    public String getWithdrawHintText() {
        return withdrawHintText;
    }

    /**
     * This is the only fragment that ends with a newline after its closing div, which matters if
     * callers concatenate fragments or compare them exactly.
     */
    public String getDirectionalTransText() {
        return directionalTransText;
    }

}
