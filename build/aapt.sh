#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar (classes into target/classes, test-only ones
# into target/test-classes) and runs aapt once over the app's and every library's resources, so
# that R is generated for the app and for each library package.
set -e
FRAMEWORK="$1"
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-x
RES=(-S src/main/res)
PKGS=()
for dir in aar aar-test; do
    [ -d $T/$dir ] || continue
    out=$T/classes; [ $dir = aar-test ] && out=$T/test-classes
    for aar in $T/$dir/*.aar; do
        x=$T/aar-x/$(basename "$aar" .aar)
        if [ ! -f "$x/.done" ]; then
            rm -rf "$x"; mkdir -p "$x"
            unzip -q -o "$aar" -d "$x"
            for jar in "$x"/classes.jar "$x"/libs/*.jar; do
                [ -f "$jar" ] && unzip -qq -o "$jar" -d $out -x 'META-INF/*'
            done
            touch "$x/.done"
        fi
        [ $dir = aar-test ] && continue
        [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] && RES+=(-S "$x/res")
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
    done
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
    -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/res.apk --extra-packages "$EXTRA"
