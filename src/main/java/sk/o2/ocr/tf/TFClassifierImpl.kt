package sk.o2.ocr.tf

import android.util.Log

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Vector

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager

import org.tensorflow.lite.Interpreter

class TFClassifierImpl : TFClassifier {
    private var ready = false
    private var inputSize = 0

    private var labels = Vector<String>()
    private lateinit var intValues: IntArray
    // outputLocations: array of shape [Batchsize, 10, 4]
    // contains the location of detected boxes
    private lateinit var locations: Array<Array<FloatArray>>
    // outputClasses: array of shape [Batchsize, 10]
    // contains the classes of detected boxes
    private lateinit var classes: Array<FloatArray>
    // outputScores: array of shape [Batchsize, 10]
    // contains the scores of detected boxes
    private lateinit var scores: Array<FloatArray>
    // numDetections: array of shape [Batchsize]
    // contains the number of detected boxes
    private lateinit var numDetections: FloatArray

    private lateinit var  imgData: ByteBuffer;

    private lateinit var tfLite: Interpreter

    companion object {
        @Throws(IOException::class)
        fun create(
            assetManager: AssetManager
            ): TFClassifierImpl {
            // Labels are read one per line in file order, so a label's index is its line number;
            // blank lines are kept as entries.
            val classifier = TFClassifierImpl()
            classifier.labels = Vector()

            val labelsStream = assetManager.open("obciansky.txt")
            val isr = InputStreamReader(labelsStream)
            val br = BufferedReader(isr)
            var line: String?
            while (true) {
                line = br.readLine()
                if (line == null) break
                Log.w("TFClassifierImpl", line)
                classifier.labels.add(line)
            }
            br.close()
            // Must match the 300x300 size that RecognizerImpl scales frames to.
            classifier.inputSize = 300
            // Any interpreter construction failure is rethrown as RuntimeException, not as the
            // declared IOException.
            try {
                val modelBuffer = loadModelFile(assetManager);
                val options = Interpreter.Options();
                options.setNumThreads(4);
                classifier.tfLite = Interpreter(modelBuffer, options)
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
            classifier.ready = true

            // One byte per RGB channel for a single 300x300 image, 270,000 bytes; direct and in
            // native order as the interpreter expects.
            classifier. imgData = ByteBuffer.allocateDirect(1 * classifier.inputSize * classifier.inputSize * 3 * 1)
            classifier. imgData.order(ByteOrder.nativeOrder())

            classifier.intValues = IntArray(classifier.inputSize * classifier.inputSize)

            // outputLocations: array of shape [Batchsize, 10, 4]
            // contains the location of detected boxes
            classifier.locations = arrayOf(
                Array(10) { FloatArray(4) }
            )
            // outputClasses: array of shape [Batchsize, 10]
            // contains the classes of detected boxes
            classifier.classes = arrayOf(FloatArray(10))
            // outputScores: array of shape [Batchsize, 10]
            // contains the scores of detected boxes
            classifier.scores = arrayOf(FloatArray(10))
            // numDetections: array of shape [Batchsize]
            // contains the number of detected boxes
            classifier.numDetections = FloatArray(1)

            return classifier
        }

        @Throws(IOException::class)
        fun loadModelFile(assetManager: AssetManager): MappedByteBuffer {
            val fileDescriptor: AssetFileDescriptor = assetManager.openFd("op_quant_mobilenet_v2_coco_skcz.tflite")
            val inputStream = FileInputStream(fileDescriptor.getFileDescriptor())
            val fileChannel = inputStream.getChannel()
            val startOffset = fileDescriptor.getStartOffset()
            val declaredLength = fileDescriptor.getDeclaredLength()
            val result = fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
            // The returned mapping stays valid after the stream, channel and descriptor are
            // closed.
            inputStream.close()
            fileChannel.close()
            fileDescriptor.close()
            return result
        }
    }
}
