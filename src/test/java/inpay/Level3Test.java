/*
 * Tests take the Level3Data engine out of a fresh Level3 bean and check its XML, its MaxLineItems
 * setting, the rules for line-numbered special fields and how line items are copied. Line items go
 * in through the bean's list and special fields go straight through the engine. toXml reads both,
 * so limits on item count and value length show up only when toXml runs.
 */
package inpay;

import static org.junit.Assert.*;

import SolviDor.Level3Data;
import SolviDor.ProcessingException;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

/**
 * Drives the Level3Data engine that a Level3 bean creates, from just behind the bean's licence
 * check: getAggregate calls engine.toXml(), addSpecialField calls engine.addField(name, value),
 * config calls engine.config(name).
 */
public class Level3Test {

    private static Level3Data engineOf(Level3 bean) throws Exception {
        Field f = Level3.class.getDeclaredField("engine");
        f.setAccessible(true);
        return (Level3Data) f.get(bean);
    }

    private static EPLineItem item(String name, int quantity, String total) throws Exception {
        EPLineItem item = new EPLineItem();
        item.setName(name);
        item.setQuantity(quantity);
        item.setTotal(total);
        return item;
    }

    /**
     * Turns an action's outcome into a number: 0 when it returns, otherwise the
     * ProcessingException code. Runnable declares no checked exception, so ProcessingException
     * must be unchecked for this to compile.
     */
    private static int code(Runnable action) {
        try {
            action.run();
            return 0;
        } catch (ProcessingException e) {
            return e.getCode();
        }
    }

    @Test
    public void buildsAggregate() throws Exception {
        Level3 bean = new Level3();
        // With no line items and no special fields the aggregate is just the empty wrapper.
        assertEquals("<Level3Aggregate></Level3Aggregate>", engineOf(bean).toXml());
        EPLineItem first = item("Widget", 3, "30.00");
        first.setCommodityCode("CC1");
        first.setDescription("Blue widget");
        first.setDiscountAmount("1.00");
        first.setDiscountRate("5");
        first.setProductCode("W-1");
        first.setTaxable(true);
        first.setTaxAmount("2.40");
        first.setTaxRate("8");
        first.setTaxType("VAT");
        first.setUnitCost("10.00");
        first.setUnits("EA");
        bean.getLineItems().add(first);
        // The second item shows which values are written even when unset: Quantity at 0 and
        // Taxable as False. Its empty total is dropped.
        bean.getLineItems().add(item("Bolt", 0, ""));
        Level3Data engine = engineOf(bean);
        engine.addField("Note", "x");
        // Special field names come out with a leading underscore. The 1: prefix is accepted
        // because two line items exist and index 1 is the second.
        engine.addField("1:Color", "Red");
        assertEquals("<Level3Aggregate><LineItem><CommodityCode>CC1</CommodityCode><Description>Blue widget</Description>"
                + "<DiscountAmount>1.00</DiscountAmount><DiscountRate>5</DiscountRate><Name>Widget</Name>"
                + "<ProductCode>W-1</ProductCode><Quantity>3</Quantity><Taxable>True</Taxable><TaxAmount>2.40</TaxAmount>"
                + "<TaxRate>8</TaxRate><TaxType>VAT</TaxType><Total>30.00</Total><UnitCost>10.00</UnitCost><Units>EA</Units>"
                + "</LineItem><LineItem><Name>Bolt</Name><Quantity>0</Quantity><Taxable>False</Taxable></LineItem>"
                + "<SpecialFields><_Note>x</_Note><_1:Color>Red</_1:Color></SpecialFields></Level3Aggregate>",
                engine.toXml());
        // The bean's list reports the two fields that were added through the engine.
        assertEquals(2, bean.getSpecialFields().size());
    }

    @Test
    public void lineItemLimitThroughConfig() throws Exception {
        Level3 bean = new Level3();
        final Level3Data engine = engineOf(bean);
        assertEquals("256", engine.config("MaxLineItems"));
        // A name=value string sets the value and a bare name reads it back, here as the string 1.
        engine.config("MaxLineItems=1");
        assertEquals("1", engine.config("MaxLineItems"));
        bean.getLineItems().add(item("A", 1, "1.00"));
        assertTrue(engine.toXml().contains("<Name>A</Name>"));
        // The limit is checked when toXml runs, not when the list grows. The second add succeeds
        // and the toXml below throws 503.
        bean.getLineItems().add(item("B", 1, "1.00"));
        try {
            engine.toXml();
            fail("two lines over a maximum of one");
        } catch (ProcessingException e) {
            assertEquals(503, e.getCode());
            assertEquals("Value exceeds maximum number of allowed line items.", e.getMessage());
        }
    }

    @Test
    public void lineNumberPrefixMustNameALineItem() throws Exception {
        Level3 bean = new Level3();
        final Level3Data engine = engineOf(bean);
        // No line items yet: any line prefix is refused, even once other special fields exist.
        engine.addField("Note", "x");
        assertEquals(593, code(() -> engine.addField("0:Color", "Red")));
        bean.getLineItems().add(item("A", 1, "1.00"));
        assertEquals(0, code(() -> engine.addField("0:Color", "Red")));
        // Line numbers count from zero and must be below the item count. With one item, 0 passes
        // while 1 and -1 fail.
        assertEquals(593, code(() -> engine.addField("1:Color", "Red")));
        assertEquals(593, code(() -> engine.addField("-1:Color", "Red")));
        // Refused calls add nothing, so only Note and 0:Color remain.
        assertEquals(2, engine.getFields().size());
    }

    @Test
    public void valueLongerThan1000IsRefused() throws Exception {
        Level3 bean = new Level3();
        char[] text = new char[1001];
        Arrays.fill(text, 'a');
        // 1001 characters is one over the limit named in the message, and error 501 appears only
        // when toXml runs.
        bean.getLineItems().add(item(new String(text), 1, ""));
        try {
            engineOf(bean).toXml();
            fail();
        } catch (ProcessingException e) {
            assertEquals(501, e.getCode());
            assertEquals("Maximum length for this property is 1000", e.getMessage());
        }
    }

    @Test
    public void addedAndClonedLineItemsAreCopies() throws Exception {
        Level3 bean = new Level3();
        EPLineItem mine = item("Widget", 1, "5.00");
        // addAll stores a copy, so renaming the caller's item afterwards leaves the listed name as
        // Widget.
        bean.getLineItems().addAll(Arrays.asList(mine));
        mine.setName("Changed");
        assertEquals("Widget", bean.getLineItems().item(0).getName());

        // Cloning the list copies its items too, and cloning one item gives an independent item.
        // Units start empty, as the last check shows.
        EPLineItemList copy = (EPLineItemList) bean.getLineItems().clone();
        copy.item(0).setTotal("9.00");
        assertEquals("5.00", bean.getLineItems().item(0).getTotal());
        EPLineItem cloned = (EPLineItem) bean.getLineItems().item(0).clone();
        cloned.setUnits("BOX");
        assertEquals("", bean.getLineItems().item(0).getUnits());
    }
}
