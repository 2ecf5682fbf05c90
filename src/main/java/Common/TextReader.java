/*
 * Reads a grid of numbers from a stream or file into a double[][]. The class is itself an
 * InputStreamReader, wrapped in a BufferedReader that every read goes through. readArray takes its
 * column count from the first line's tokens and its row count from later line breaks, then fills
 * the array from one flat token list.
 */
package Common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

    public final class TextReader extends InputStreamReader 
    {
	private final BufferedReader reader;


	public TextReader(InputStream in) 
        {
            super(in);
            // BufferedReader refills through read(char[], int, int), which is not overridden here,
            // so the single-char read below does not call back into itself.
            reader = new BufferedReader(this);
        }

	public TextReader(String filename) throws FileNotFoundException 
        {
            super(new FileInputStream(filename));
            reader = new BufferedReader(this);
        }

	public TextReader(File file) throws FileNotFoundException 
        {
            super(new FileInputStream(file));
            reader = new BufferedReader(this);
        }


        @Override
	public int read() throws IOException 
        {
            return reader.read();
        }


	public double[][] readArray() throws IOException 
        {
            int rows, cols;
            Vector data = new Vector(10);
            StringBuffer str;
            double array[][];

            // The first line decides the number of columns
            int ch = read();
            
            // Only the first line is scanned here; a token is any run of digits, '.', '+', '-',
            // 'e' or 'E', and every other character is skipped.
            while ((ch != '\n') && (ch != -1)) 
            {
                    if (isNumber(ch)) 
                    {
                        str = new StringBuffer();
                        do 
                        {
                            str.append((char) ch);
                            ch = read();
                        } while (isNumber(ch));
                        data.addElement(str.toString());
                    }
                    while (!isNumber(ch) && ((ch != '\n') && (ch != -1))) 
                    {
                            ch = read();
                    }
            }
            
            cols = data.size();
            rows = 1;

            // Rows are one plus the line breaks after the first line: "1 2\n3 4\n" gives cols 2
            // and rows 2, while without the final newline rows stays 1 and 3 and 4 are not copied.
            int ch2 = read();
            while (ch2 != -1) 
            {
                    if (isNumber(ch2)) 
                    {
                            str = new StringBuffer();
                            do 
                            {
                                    str.append((char) ch2);
                                    ch2 = read();
                            } while (isNumber(ch2));
                            data.addElement(str.toString());
                    }
                    while (!isNumber(ch2) && ((ch2 != '\n') && (ch2 != -1))) 
                    {
                            ch2 = read();
                    }
                    
                    if (ch2 == '\n') 
                    {
                        ch2 = read();
                        rows++;
                    }
            }

            // Element (i, j) is token i*cols+j; with cols 2, row 1 column 0 is token 2. Fewer
            // tokens than rows*cols makes elementAt throw ArrayIndexOutOfBoundsException, and a
            // token such as a lone '-' makes parseDouble throw NumberFormatException.
            array = new double[rows][cols];
            
            for (int i = 0; i < rows; i++) 
            {
                for (int j = 0; j < cols; j++) 
                {
                    array[i][j] = Double.parseDouble(data.elementAt(i * cols + j).toString());
                }
            }
            
            return array;
            
        }

	private boolean isNumber(int ch) 
        {
            // At end of stream read() returns -1, and (char)-1 is none of these characters, so the
            // end of input always ends a token.
            if (!Character.isDigit((char) ch) && (ch != '.')
                    && (ch != '+') && (ch != '-') && (ch != 'e') && (ch != 'E')) return false;
            
            return true;
        }
	
	void Close()
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}
}
