/*
 * Tests take the Level2Data engine out of a new Level2 bean and check the XML it builds from the
 * bean's setters and from fields added straight to the engine. The engine keeps reading the bean,
 * so values set after the engine is fetched still reach toXml. Each test starts from a fresh bean.
 */
package inpay;

import static org.junit.Assert.*;

import SolviDor.Level2Data;

import java.lang.reflect.Field;

import org.junit.Test;

/**
 * Drives the Level2Data engine that a Level2 bean creates, from just behind the bean's licence
 * check: getAggregate calls engine.toXml(), addSpecialField calls engine.addField(name, value),
 * config calls engine.config(name).
 */
public class Level2Test {

    /**
     * Reads the private engine field so the tests skip the bean's licence check. Renaming that
     * field makes every test here fail with NoSuchFieldException.
     */
    private static Level2Data engineOf(Level2 bean) throws Exception {
        Field f = Level2.class.getDeclaredField("engine");
        f.setAccessible(true);
        return (Level2Data) f.get(bean);
    }

    @Test
    public void buildsAggregate() throws Exception {
        Level2 bean = new Level2();
        bean.setDutyAmount("1.00");
        bean.setFreightAmount("2.50");
        bean.setPONumber("PO-17");
        bean.setShipFromZip("27709");
        bean.setShipToZip("10001");
        bean.setTaxAmount("0.80");
        // TaxExempt is set last but written third, so the output order is fixed by the engine and
        // not by call order. teFalse comes out as 2.
        bean.setTaxExempt(Level2.teFalse);
        Level2Data engine = engineOf(bean);
        engine.addField("Color", "Red");
        engine.addField("Size", "L");
        // A repeated name keeps its first position and takes the newest value, so Color shows Blue
        // ahead of Size.
        engine.addField("Color", "Blue");
        assertEquals("<Level2Aggregate><DutyAmount>1.00</DutyAmount><FreightAmount>2.50</FreightAmount>"
                + "<TaxExempt>2</TaxExempt><PONumber>PO-17</PONumber><ShipFromZip>27709</ShipFromZip>"
                + "<ShipToZip>10001</ShipToZip><TaxAmount>0.80</TaxAmount>"
                + "<SpecialFields><Color>Blue</Color><Size>L</Size></SpecialFields></Level2Aggregate>",
                engine.toXml());
    }

    @Test
    public void emptyValuesAreLeftOutAndTaxExemptIsAlwaysWritten() throws Exception {
        Level2 bean = new Level2();
        Level2Data engine = engineOf(bean);
        assertEquals("<Level2Aggregate><TaxExempt>0</TaxExempt></Level2Aggregate>", engine.toXml());

        bean.setTaxExempt(Level2.teTrue);
        bean.setTaxAmount("3.00");
        assertEquals("<Level2Aggregate><TaxExempt>1</TaxExempt><TaxAmount>3.00</TaxAmount></Level2Aggregate>",
                engine.toXml());
        // Both values, just outside the accepted ones, throw code 503 and leave the earlier teTrue
        // in place, as the final assertion checks.
        for (int value : new int[] {-1, 3}) {
            try {
                bean.setTaxExempt(value);
                fail("TaxExempt " + value);
            } catch (InPayException e) {
                assertEquals(503, e.getCode());
            }
        }
        assertEquals(Level2.teTrue, bean.getTaxExempt());
    }

    @Test
    public void specialFieldsListIsTheEngineList() throws Exception {
        Level2 bean = new Level2();
        bean.getSpecialFields().add(new EPSpecialField("Note", "gift"));
        assertEquals("<Level2Aggregate><TaxExempt>0</TaxExempt><SpecialFields><Note>gift</Note></SpecialFields></Level2Aggregate>",
                engineOf(bean).toXml());
        bean.getSpecialFields().clear();
        assertEquals("<Level2Aggregate><TaxExempt>0</TaxExempt></Level2Aggregate>", engineOf(bean).toXml());
    }

    @Test
    public void configHasNoEngineSettings() throws Exception {
        Level2 bean = new Level2();
        bean.setDutyAmount("1.00");
        // config answers an empty string both for a field name and for a name=value assignment,
        // and the assignment leaves DutyAmount unchanged.
        assertEquals("", engineOf(bean).config("DutyAmount"));
        assertEquals("", engineOf(bean).config("DutyAmount=5.00"));
        assertEquals("1.00", bean.getDutyAmount());
    }
}
