package SolviDor;

/**
 * Holds paging and filter fields for a list request.
 */
public class ListQuery
    implements Cloneable
{
    
    private int startRow;
    private int startCol;
    private TextBuffer label;
    private TextBuffer title;
    private TextBuffer description;
    private TextBuffer owner;
    private TextBuffer category;
    private TextBuffer comment;
    private TextBuffer statusText;
    private int pageSize;
    private TextBuffer extra;
    protected  TextBuffer firstName;
    protected  TextBuffer lastName;
    protected  TextBuffer middleName;

    private int totalRows;
    
    /**
     * Each TextBuffer is copied, so a setter called on the clone leaves the original unchanged.
     */
    public Object clone()
        throws CloneNotSupportedException
    {
        ListQuery copy = (ListQuery) super.clone();
        copy.label = TextBuffer.copyOf(label); copy.title = TextBuffer.copyOf(title);
        copy.description = TextBuffer.copyOf(description); copy.owner = TextBuffer.copyOf(owner);
        copy.category = TextBuffer.copyOf(category); copy.comment = TextBuffer.copyOf(comment);
        copy.statusText = TextBuffer.copyOf(statusText); copy.extra = TextBuffer.copyOf(extra);
        copy.firstName = TextBuffer.copyOf(firstName); copy.lastName = TextBuffer.copyOf(lastName);
        copy.middleName = TextBuffer.copyOf(middleName);
        return copy;
    }
    
    public ListQuery()
    {
        label = new TextBuffer();
        title = new TextBuffer();
        description = new TextBuffer();
        owner = new TextBuffer();
        category = new TextBuffer();
        comment = new TextBuffer();
        statusText = new TextBuffer();
        extra = new TextBuffer();
        
        firstName = new TextBuffer();
        lastName = new TextBuffer();
        middleName = new TextBuffer();

        // The buffers must be created before reset(), which clears each of them.
        reset();
    }
    
    public int setStartRow(int x)  throws ProcessingException {startRow = x;return 0;}
    /**
     * The text is parsed through a temporary TextBuffer, and the result of toInt() replaces the
     * stored int.
     */
    public int setStartRow(String x) throws ProcessingException{TextBuffer o = new TextBuffer();o.setText(x);startRow = o.toInt();return 0;}
    public int setStartCol(int x)  throws ProcessingException {startCol = x;return 0;}
    public int setStartCol(String x) throws ProcessingException{TextBuffer o = new TextBuffer();o.setText(x);startCol = o.toInt();return 0;}
    public int setLabel(String x)  throws ProcessingException {return label.setText(x);}
    public int setPageSize(int x)  throws ProcessingException {pageSize = x;return 0;}
    public int setTitle(String x)  throws ProcessingException {return title.setText(x);}
    public int setTotalRows(int x)  throws ProcessingException {totalRows = x;return 0;}
    public int setDescription(String x)  throws ProcessingException {return description.setText(x);}
    public int setOwner(String x)  throws ProcessingException {return owner.setText(x);}
    public int setCategory(String x)  throws ProcessingException {return category.setText(x);}
    public int setComment(String x)  throws ProcessingException {return comment.setText(x);}
    public int setStatusText(String x)  throws ProcessingException {return statusText.setText(x);}
    public int setPageSize(String x) throws ProcessingException{TextBuffer o = new TextBuffer();o.setText(x);pageSize = o.toInt();return 0;}
    public int setExtra(String x)  throws ProcessingException {return extra.setText(x);}
    
    public int setFirstName(String x)  throws ProcessingException {return firstName.setText(x);}
    public int setLastName(String x)  throws ProcessingException {return lastName.setText(x);}
    public int setMiddleName(String x)  throws ProcessingException {return middleName.setText(x);}
    public int setTotalRows(String x) throws ProcessingException{TextBuffer o = new TextBuffer();o.setText(x);totalRows = o.toInt();return 0;}

    //////////////////////////////
    // GETTERS
    //////////////////////////////
    public int getStartRow() {return startRow;}
    public int getStartCol() {return startCol;}
    public String getLabel() {return label.getText();}
    public String getTitle() {return title.getText();}
    public String getDescription() {return description.getText();}
    public String getOwner() {return owner.getText();}
    public String getCategory() {return category.getText();}
    public String getComment() {return comment.getText();}
    public String getStatusText() {return statusText.getText();}
    public int    getPageSize() {return pageSize;}
    public String getExtra() {return extra.getText();}
    public String getFirstName() {return firstName.getText();}
    public String getLastName() {return lastName.getText();}
    public String getMiddleName() {return middleName.getText();}
    public int    getTotalRows() {return totalRows;}
    
    /**
     * Sets startRow, startCol and totalRows to 0 and pageSize to -1, and clears all text buffers;
     * it always returns 0.
     */
    protected int reset()
    {
        int returnValue = 0;
        
        setStartRow(0);
        setStartCol(0);
        label.clear();
        title.clear();
        description.clear();
        owner.clear();
        category.clear();
        comment.clear();
        statusText.clear();
        // After a reset, pageSize is -1, not 0.
        setPageSize(-1);
        extra.clear();
        
        firstName.clear();
        lastName.clear();
        middleName.clear();
        
        setTotalRows(0);
        
        return returnValue;
    }

}
